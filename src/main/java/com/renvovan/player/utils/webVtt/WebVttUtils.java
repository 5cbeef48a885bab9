/*
 * Java entry point to the native WebVTT header and cue parsers. Each method returns an empty
 * object when the native library is not loaded, and otherwise casts the native result.
 */
package com.renvovan.player.utils.webVtt;

import loader.NativeLoader;

public class WebVttUtils {

    static {
        NativeLoader.loadLibrary();
    }

    /**
     * Calling this empty method forces class initialization, which runs the library load above.
     */
    public static void loadClass() {
    }

    public static WebVttDialogue parseWebVttDialogue(Object vttHeader, String dialogue) {
        if (!NativeLoader.isLoaded()) {
            return new WebVttDialogue();
        }
        return (WebVttDialogue)nParseWebVttDialogue(vttHeader, dialogue);
    }

    public static WebVttHeader parseWebVttHeader(String header) {
        if (!NativeLoader.isLoaded()) {
            return new WebVttHeader();
        }
        return (WebVttHeader)nParseWebVttHeader(header);
    }

    private static native Object nParseWebVttDialogue(Object vttHeader, String dialogue);
    private static native Object nParseWebVttHeader(String header);
}
