package callbacks;

/** Stand-in for the maker's ads engine (absent from the repo): the callback of a launch full-ad cache request. */
public interface AdLoadCallback {
}
