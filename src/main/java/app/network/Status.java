package app.network;

/**
 * State of a com.garvefen.common.network.model.Resource.
 */
public enum Status {
    SUCCESS,
    ERROR,
    /**
     * NetworkBoundResource sets LOADING first, then exactly one SUCCESS or ERROR.
     */
    LOADING
}
