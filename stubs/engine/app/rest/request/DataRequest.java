package engine.app.rest.request;

/** Stand-in for the maker's ads engine (absent from the repo): the body of an ad-server request. */
public class DataRequest {
}
