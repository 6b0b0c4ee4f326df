// Stand-in for com.github.ed-george:AndroidVimeoExtractor (OnVimeoExtractionListener), which no
// registry the build uses serves. Written from the app's callers.
package uk.breedrapps.vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
