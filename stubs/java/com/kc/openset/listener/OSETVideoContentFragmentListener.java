/** Stand-in for OpenSet video content (not served): content and playback callbacks. */
package com.kc.openset.listener;

import androidx.fragment.app.Fragment;

public interface OSETVideoContentFragmentListener {
    void onError(String code, String message);

    void loadSuccess(Fragment fragment);

    void startVideo(int index, boolean b);

    void pauseVideo(int index, boolean b);

    void resumeVideo(int index, boolean b);

    void endVideo(int index, boolean b);
}
