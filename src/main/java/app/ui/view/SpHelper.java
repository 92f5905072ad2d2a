/*
 * Static helpers for SharedPreferences, ViewModel lookup, fragment replacement and TextView
 * compound drawables. Each put method wraps one editor call in a function passed to edit, which
 * opens an editor, runs that function and calls apply, so every put is a separate write that
 * reaches disk asynchronously. The compound-drawable methods resolve each side through
 * getCompoundDrawable, give all sides one size and set them together. The Square and Default
 * variants first read a bit mask that zeroes chosen sides. Preferences always come from the
 * context held by AndroidKtxConfig.
 */
package app.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.garvefen.common.androidktx.AndroidKtxConfig;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpHelper {

    /**
     * The action gets the editor before apply, so everything it puts is written in one batch. If
     * the action throws, apply is skipped and none of its changes are saved.
     */
    public static final void edit(SharedPreferences $this$edit, Function1<? super Editor, Unit> action) {
        Intrinsics.checkNotNullParameter($this$edit, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        SharedPreferences.Editor editor = $this$edit.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "");
        action.invoke(editor);
        editor.apply();
    }

    /**
     * resId 0 keeps the TextView's current drawable at position (0 left, 1 top, 2 right, 3
     * bottom); any other id is loaded as a drawable.
     */
    public static final Drawable getCompoundDrawable(int resId, int position, TextView $this$getCompoundDrawable) {
        if (resId != 0) return ResourceExtKt.drawable($this$getCompoundDrawable, resId);
        Drawable[] compoundDrawables = $this$getCompoundDrawable.getCompoundDrawables();
        Intrinsics.checkNotNullExpressionValue(compoundDrawables, "textView.compoundDrawables");

        boolean bool=false;
        if (compoundDrawables.length == 0) bool=true;
        // !(bool ^ true) equals bool, so null comes back only when the array is empty; otherwise
        // position indexes the array, and a position outside it throws.
        if (!(bool ^ true)) return null;
        return $this$getCompoundDrawable.getCompoundDrawables()[position];
    }

    /**
     * The fragment must be attached, because a null getActivity fails checkNotNull. The model is
     * scoped to the host activity, so fragments of the same activity that ask for the same class
     * get one shared instance.
     */
    public static final <T extends ViewModel> T getActivityViewModel(Fragment $this$getActivityViewModel, Class<T> clazz) {
        Intrinsics.checkNotNullParameter($this$getActivityViewModel, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        FragmentActivity activity = $this$getActivityViewModel.getActivity();
        Intrinsics.checkNotNull(activity);
        ViewModel getActivityVM = ViewModelProviders.of(activity).get(clazz);
        Intrinsics.checkNotNullExpressionValue(getActivityVM, "getActivityVM");
        return (T) getActivityVM;
    }

    /**
     * The model is scoped to this fragment, so it is not shared with the host activity or with
     * sibling fragments, and it lives as long as the fragment's ViewModelStore.
     */
    public static final <T extends ViewModel> T getFragmentViewModel(Fragment $this$viewModel, Class<T> clazz) {
        Intrinsics.checkNotNullParameter($this$viewModel, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        ViewModel model = ViewModelProviders.of($this$viewModel).get(clazz);
        Intrinsics.checkNotNullExpressionValue(model, "of(this).get(clazz)");
        return (T) model;
    }


    /**
     * The put methods differ only in the editor call inside their anonymous function, which
     * captures key and value. key must be non-null, and each call becomes its own apply.
     */
    public static final void putBoolean(SharedPreferences $this$put, final String key,final boolean value) {
        Intrinsics.checkNotNullParameter($this$put, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The generic invoke casts its argument to Editor, forwards it to the typed invoke and
        // returns Unit, as edit's Function1 contract expects.
        edit($this$put, (Function1) (new Function1() {
            public Object invoke(Object editor) {
                this.invoke((Editor)editor);
                return Unit.INSTANCE;
            }

            public final void invoke(Editor $this$edit) {
                Intrinsics.checkNotNullParameter($this$edit, "$this$edit");
                $this$edit.putBoolean(key, value);
            }
        }));
    }

    /**
     * Writes one int through its own editor and apply.
     */
    public static final void putInt(SharedPreferences $this$put, final String key, final int value) {
        Intrinsics.checkNotNullParameter($this$put, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        edit($this$put, (Function1) (new Function1() {
            public Object invoke(Object editor) {
                this.invoke((Editor)editor);
                return Unit.INSTANCE;
            }

            public final void invoke(Editor $this$edit) {
                Intrinsics.checkNotNullParameter($this$edit, "$this$edit");
                $this$edit.putInt(key, value);
            }
        }));
    }

    /**
     * Writes one long through its own editor and apply.
     */
    public static final void putLong(SharedPreferences $this$put, final String key,final long value) {
        Intrinsics.checkNotNullParameter($this$put, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        edit($this$put, (Function1) (new Function1() {
            public Object invoke(Object editor) {
                this.invoke((Editor)editor);
                return Unit.INSTANCE;
            }

            public final void invoke(Editor $this$edit) {
                Intrinsics.checkNotNullParameter($this$edit, "$this$edit");
                $this$edit.putLong(key, value);
            }
        }));
    }

    /**
     * A null value, or a null JSON result, is stored as an empty string.
     */
    public static final void putObject(SharedPreferences $this$put, String key, Object value) {
        Intrinsics.checkNotNullParameter($this$put, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        String text = "";
        if (value != null) {
            // Because an empty string is still written, contains(key) is true afterwards even when
            // value was null or could not be converted.
            String converted = CommonExtKt.toJson(value);
            if (converted != null) {
                text = converted;
            }
        }

        putString($this$put, key, text);
    }

    /**
     * Unlike putObject, value must itself be non-null; a null value fails the check before any
     * editor is opened.
     */
    public static final void putString(SharedPreferences $this$put, final String key, final String value) {
        Intrinsics.checkNotNullParameter($this$put, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        edit($this$put, (Function1) (new Function1() {
            public Object invoke(Object editor) {
                this.invoke((Editor)editor);
                return Unit.INSTANCE;
            }

            public final void invoke(Editor $this$edit) {
                Intrinsics.checkNotNullParameter($this$edit, "$this$edit");
                $this$edit.putString(key, value);
            }
        }));
    }

    /**
     * anim is read as a bit mask. When bit 4 is set, params are not applied; otherwise a non-empty
     * params array replaces f's arguments with a bundle of those pairs. Example: anim 0 with two
     * pairs gives a two-entry bundle, while anim 4 or a null or empty params leaves f's arguments
     * untouched.
     */
    public static void  replaceFragment(FragmentActivity $this$replaceFragment, int id, Fragment f, Pair[] params, int anim) {
        int masked = anim & 4;
        Intrinsics.checkNotNullParameter($this$replaceFragment, "<this>");
        Intrinsics.checkNotNullParameter(f, "f");
        if (masked == 0 && params != null && params.length > 0) {
            f.setArguments(BundleKt.bundleOf(params));
        }
        // This replaces any fragment in container id and adds no back stack entry.
        // commitAllowingStateLoss lets it go ahead even after state is saved, at the cost that the
        // change can be lost if the activity is restored.
        $this$replaceFragment.getSupportFragmentManager().beginTransaction().replace(id, f).commitAllowingStateLoss();
    }

    /**
     * Each side is resolved through getCompoundDrawable, where 0 keeps that side's current
     * drawable, and sides that resolve to null stay empty. Example: w 24, h 24, l an icon id and
     * the rest 0 puts the icon on the left and keeps the existing top, right and bottom drawables,
     * all sized 24 by 24.
     */
    public static final TextView setCompoundDrawablesWithBounds(TextView $this$setCompoundDrawablesWithBounds,
    int w, int h, int   l, int t, int r, int b) {
        Intrinsics.checkNotNullParameter($this$setCompoundDrawablesWithBounds, "<this>");
        // One Rect is used for all four sides, so every non-null drawable gets the same bounds
        // from 0,0 to w,h.
        Rect rect = new Rect(0, 0, w, h);
        Drawable drawable = getCompoundDrawable(l, 0, $this$setCompoundDrawablesWithBounds);
        Drawable leftDrawable;
        if (drawable == null) {
            leftDrawable = null;
        } else {
            drawable.setBounds(rect);
            leftDrawable = drawable;
        }

        drawable = getCompoundDrawable(t, 1, $this$setCompoundDrawablesWithBounds);
        Drawable topDrawable;
        if (drawable == null) {
            topDrawable = null;
        } else {
            drawable.setBounds(rect);
            topDrawable = drawable;
        }

        drawable = getCompoundDrawable(r, 2, $this$setCompoundDrawablesWithBounds);
        Drawable rightDrawable;
        if (drawable == null) {
            rightDrawable = null;
        } else {
            drawable.setBounds(rect);
            rightDrawable = drawable;
        }

        drawable = getCompoundDrawable(b, 3, $this$setCompoundDrawablesWithBounds);
        Drawable bottomDrawable;
        if (drawable == null) {
            bottomDrawable = null;
        } else {
            drawable.setBounds(rect);
            bottomDrawable = drawable;
        }

        // setCompoundDrawables draws with the bounds already on each drawable rather than their
        // intrinsic sizes, which is why each side is given bounds first.
        $this$setCompoundDrawablesWithBounds.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        return $this$setCompoundDrawablesWithBounds;
    }

    /**
     * Bits 2, 4, 8 and 16 of a reset start, top, end and bottom to 0, which keeps the current
     * drawable on that side. Example: a = 6 zeroes start and top, and size 32 gives 32 by 32
     * bounds for all four sides.
     */
    public static  TextView setCompoundDrawablesSquare(TextView $this$setCompoundDrawablesSquare,
                                                       int size, int start, int top, int end, int bottom, int a){
                    int masked = a & 2;
                    if (masked != 0) start = 0;



                    masked = a & 4;
                    if (masked != 0) top = 0;

                    masked = a & 8;
                    if (masked != 0) end = 0;

                    masked = a & 16;
                    if (masked != 0) bottom = 0;

                    Intrinsics.checkNotNullParameter($this$setCompoundDrawablesSquare, "<this>");
                    setCompoundDrawablesWithBounds($this$setCompoundDrawablesSquare, size, size, start, top, end, bottom);
                    return $this$setCompoundDrawablesSquare;
                }


    /**
     * The bits sit one place higher than in setCompoundDrawablesSquare: 4 for start, 8 for top, 16
     * for end and 32 for bottom. Bits 1 and 2 are ignored, and width and height stay separate.
     * Example: a = 36 zeroes start and bottom.
     */
    public static  TextView setCompoundDrawablesWithBoundsDefault(TextView $this$setCompoundDrawablesWithBounds,
                                                                  int w, int h, int start, int top, int end, int bottom,int a) {
        int startMask = a & 4;
        if (startMask != 0) start = 0;

        int masked = a & 8;
        int topValue;
        if (masked != 0) {
            topValue = 0;
        } else {
            topValue = top;
        }

        masked = a & 16;
        if (masked != 0) {
            end = 0;
        }

        masked = a & 32;
        if (masked != 0) {
            bottom = 0;
        }

        setCompoundDrawablesWithBounds($this$setCompoundDrawablesWithBounds, w, h, start, topValue, end, bottom);
        return $this$setCompoundDrawablesWithBounds;
    }

    /**
     * The receiver is only null-checked. Mode 0 is Context.MODE_PRIVATE, and AndroidKtxConfig must
     * already be initialised.
     */
    public static final SharedPreferences getSharedPreferences(Object $this$getSharedPreferences, String name) {
        Intrinsics.checkNotNullParameter($this$getSharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // The application context is used whatever the receiver is, so any caller that passes the
        // same name gets the same preferences file.
        Context appContext = AndroidKtxConfig.INSTANCE.getContext();
        return appContext.getSharedPreferences(name, 0);
    }

    /**
     * Example: mask 1 opens the file named by getSharedPrefName whatever name was passed. mask 0
     * passes name through, and a null name then fails the check in getSharedPreferences.
     */
    public static  SharedPreferences getSharedPreferences$default(Object receiver, String name, int mask) {
        // Only bit 1 of mask matters: it swaps name for the default preferences name.
        if ((mask & 1) != 0) {
            name = AndroidKtxConfig.INSTANCE.getSharedPrefName();
        }

      return getSharedPreferences(receiver, name);
                }

}
