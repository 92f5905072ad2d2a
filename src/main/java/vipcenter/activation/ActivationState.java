package vipcenter.activation;

/**
 * Process-wide holder for the membership id used by the activate confirm action.
 */
public final class ActivationState {
    // -1 while the membership is still being initialized
    public static int membershipId = -1;
}
