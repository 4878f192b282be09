package cn.callazo.jucat.app.utill;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

public class CameraUtils {

    /**
     * Opens PictureSelector's camera for chooseMode (PictureMimeType.ofImage() is 1). The shot comes
     * back to the activity's onActivityResult with PictureConfig.REQUEST_CAMERA (909).
     */
    public static void goCamera(Activity activity, int chooseMode) {
        PictureSelector.create(activity)
                .openCamera(chooseMode)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }
}
