// Stand-in for the SVGA player's SVGAParser (decoder not rebuilt): decodeFromURL reads nothing; on the parser's
// thread pool it makes an SVGAVideoEntity for the URL (FRAMES frames at FPS) and hands it to ParseCompletion on the
// main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * decodeFromURL in this stub never fetches the URL and never calls onError, and every entity gets
 * 40 frames at 20 FPS; the library downloads and parses the file and reports failures through
 * onError.
 */
public class SVGAParser {

    public static final int FRAMES = 40;
    public static final int FPS = 20;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private ExecutorService threadPoolExecutor = Executors.newCachedThreadPool();
        private SVGAParser shared;

        private Companion() {
        }

        public synchronized SVGAParser shareParser() {
            if (shared == null) shared = new SVGAParser(null);
            return shared;
        }

        public ExecutorService getThreadPoolExecutor$library_release() {
            return threadPoolExecutor;
        }

        public void setThreadPoolExecutor$library_release(ExecutorService executor) {
            threadPoolExecutor = executor;
        }
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void init(Context context) {
        mContext = context;
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        Companion.getThreadPoolExecutor$library_release().execute(new Runnable() {
            @Override
            public void run() {
                final SVGAVideoEntity entity = new SVGAVideoEntity(url, FRAMES, FPS);
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onComplete(entity);
                    }
                });
            }
        });
    }
}
