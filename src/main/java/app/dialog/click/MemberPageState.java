package app.dialog.click;

// Page indices shared by the member manager dialog's listeners
public final class MemberPageState {
    /**
     * Static, so the value is shared by every dialog instance and survives after the dialog
     * closes.
     */
    public static int lastPage;
    public static int currentPage;
}
