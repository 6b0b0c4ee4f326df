// Stand-in for com.github.ed-george:AndroidVimeoExtractor (VimeoVideo); see VimeoExtractor.
package uk.breedrapps.vimeoextractor;

import java.util.Map;

public class VimeoVideo {
    private final Map<String, String> streams;

    VimeoVideo(Map<String, String> streams) {
        this.streams = streams;
    }

    /** Stream addresses by quality, e.g. "720p". */
    public Map<String, String> getStreams() {
        return streams;
    }
}
