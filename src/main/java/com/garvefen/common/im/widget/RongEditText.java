/*
 * An EditText that sends every text-change callback through one watcher, registered with the base
 * class in the constructor. That watcher passes each event on to this class's own list. Listeners
 * added or removed through the public methods only change that list, so the base class never holds
 * them directly.
 */
package com.garvefen.common.im.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class RongEditText extends AppCompatEditText {

    /**
     * Created on the first add; until then every dispatch and every removal does nothing. The
     * copy-on-write list lets a watcher remove itself or others during a dispatch loop without a
     * concurrent modification failure.
     */
    public List<TextWatcher> watchers;

    public TextWatcher internalWatcher;
    public RongEditText(Context context) {
        this(context, null);
    }

    public RongEditText(Context context, AttributeSet attrs) {
        // defStyle is the default edit text style attribute, and it is passed straight to the superclass.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RongEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // super is used so that this watcher is registered on the TextView itself rather than
        // going into the list through the override below.
        super.addTextChangedListener(internalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (watchers != null) {
                    for (TextWatcher watcher : watchers) {
                        watcher.beforeTextChanged(s, start, count, after);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (watchers != null) {
                    for (TextWatcher watcher : watchers) {
                        watcher.onTextChanged(s, start, before, count);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (watchers != null) {
                    for (TextWatcher watcher : watchers) {
                        watcher.afterTextChanged(s);
                    }
                }
            }
        });
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            watchers.remove(watcher);
        }
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            watchers = new CopyOnWriteArrayList<>();
        }

        // Duplicates are rejected by equals, so adding the same watcher twice still gives one
        // callback per event.
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

}
