/*
 * Starts a uCrop session from a picture-selector fragment with a fixed square crop and a circular
 * dimmed layer. It builds the options: hidden bottom controls, no free-style crop, frame or grid,
 * a 1:1 ratio, and a white status bar and toolbar. It makes sure a "Sandbox" output directory
 * exists under the app's external files directory. It then launches uCrop with GlideImageLoader as
 * the image engine, and the result returns to the fragment under requestCode.
 */
package app.crop

import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.garvefen.common.App
import com.garvefen.common.R
import com.yalantis.ucrop.UCrop
import java.io.File

class ImageCropEngine: CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        options.setCircleDimmedLayer(true)
        options.withAspectRatio(1F, 1F)
        // getExternalFilesDir may return null; File with a null parent then resolves to the
        // relative path "Sandbox".
        val sandboxPath =
            File(
                App.getAppContext().getExternalFilesDir("")?.getAbsolutePath(),
                "Sandbox"
            )

        if (!sandboxPath.exists()) {
            sandboxPath.mkdirs()
        }

        // The trailing separator makes the output path string end at the directory boundary.
        options.setCropOutputPathDir(sandboxPath.getAbsolutePath() + File.separator) //裁剪后保存的目录



        options.isCropDragSmoothToCenter(false)
        // GIF and WebP are listed as skip types, while the option that forbids cropping them stays
        // off.
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidCropGifWebp(false)

        options.isForbidSkipMultipleCrop(true)
        options.setMaxScaleMultiplier(100f)

        options.setStatusBarColor(
            ContextCompat.getColor(
                App.getAppContext(),
                R.color.white
            )
        )
        options.setToolbarColor(
            ContextCompat.getColor(
                App.getAppContext(),
                R.color.white
            )
        )

        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options)

        uCrop.setImageEngine(GlideImageLoader())
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
