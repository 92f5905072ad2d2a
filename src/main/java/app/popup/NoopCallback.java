package app.popup;

import com.necer.listener.OnClickDisableDateListener;

import org.joda.time.LocalDate;

/**
 * Shared stateless instance; use INSTANCE instead of creating new ones. Taps on disabled dates do
 * nothing.
 */
public final class NoopCallback implements OnClickDisableDateListener {
    public static final NoopCallback INSTANCE = new NoopCallback();

    @Override
    public void onClickDisableDate(LocalDate localDate) {
    }
}
