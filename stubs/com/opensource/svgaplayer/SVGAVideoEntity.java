// Stand-in for the SVGA player's SVGAVideoEntity (renderer not rebuilt): keeps the source URL and a frame count
// and rate that give the play time of one loop; holds no images.
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {

    private final URL mUrl;
    private final int mFrames;
    private final int mFPS;

    public SVGAVideoEntity(URL url, int frames, int fps) {
        mUrl = url;
        mFrames = frames;
        mFPS = fps;
    }

    public URL getUrl() {
        return mUrl;
    }

    public int getFrames() {
        return mFrames;
    }

    public int getFPS() {
        return mFPS;
    }
}
