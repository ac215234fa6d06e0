/*
 * Runs a camera screen in which CameraX binds a preview and an image capture use case to this
 * activity's lifecycle on the back camera, and a gallery pick is offered as well. Both routes end
 * in navigateToResult, which starts ResultActivity with two file paths and shows a full-screen ad.
 * Resize gestures reach this class through WorkListener callbacks that post DragData to a
 * LiveData. Its observer runs on the main thread and picks manageViewsForDrag or
 * manageSingleSideHeight, which clamp view1 and view2 heights and request layout. The camera
 * starts only once the CAMERA permission is granted, and an OK result from ResultActivity under
 * 1088 finishes this activity.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities

import android.Manifest
import utils.saveBitmapToFile
import utils.copyUriToFile
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.helper.ResizeTouchListener
import com.google.android.material.appbar.MaterialToolbar

import app.ui.binding.CameraBinding
import engine.app.adshandler.AdsHelper
import listener.WorkListener
import model.DragData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

/**
 * Implements WorkListener so resize gestures can report here; binding is assigned in onCreate and
 * must exist before any callback or camera listener reads it.
 */
class CameraActivity : BaseActivity(), WorkListener {
    /**
     * Assigned only inside the provider future's listener, so onDestroy checks isInitialized,
     * since it stays unset if the permission was never granted.
     */
    private lateinit var cameraProvider: ProcessCameraProvider

    lateinit var binding: CameraBinding
    /**
     * Null until startCamera's listener runs, then replaced with a new instance on each bind.
     */
    @JvmField
    var imageCapture: ImageCapture? = null
    /**
     * Lazy, so one Preview instance is kept across rebinds while its surface provider is set again
     * each time the provider arrives.
     */
    private val preview by lazy { Preview.Builder().build() }
    private var imageAnalysis: ImageAnalysis? = null

    // Select back camera as a default
    private val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Request code matched in onActivityResult for gallery picks, beside 1088 for the result
     * screen.
     */
    @JvmField
    val galleryRequestCode = 1037
    /**
     * Read by saveBitmapToFile as the original path; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originalFilePath: File
    /**
     * Assigned from bindToLifecycle; stays unset if binding throws.
     */
    lateinit var mCamera: Camera
    @JvmField
    var isCapturing: Boolean = false
    @JvmField
    var customResizableView: ResizeTouchListener? = null
    /**
     * Upper clamp in pixels for view1 and view2 heights; adjustPreviewHeight also requires a new
     * height below maxHeight minus collapsedHeight.
     */
    @JvmField
    var maxHeight = 1000f
    /**
     * Lower clamp, always used as the Int 105.
     */
    private val minHeight = 105f
    /**
     * Pixel size of _60dp set in onCreate, 0 before that; it is the overlay height the resize
     * checks compare against.
     */
    private var collapsedHeight = 0
    lateinit var globalLayoutListener: CameraLayoutListener
    /**
     * Callbacks post to it from IO threads, and postValue hands the observer only the latest
     * value, so rapid events between main-thread frames collapse into the last one.
     */
    private lateinit var movementLiveData: MutableLiveData<DragData>
    /**
     * Latest height computed by manageViewsForDrag for the side being dragged.
     */
    private var targetHeight: Int = 0

    /**
     * Released and set to null after each navigation.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /**
     * A gallery pick passes the same uri through copyUriToFile twice and uses the two results as the
     * cropped and original paths. It navigates only when both are non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("TAG", "onActivityResult: >> " + requestCode + " and " + resultCode)
        // Cancelled or failed results fall through and nothing happens.
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                val file = data?.data?.let { uri ->
                    copyUriToFile(this, uri)
                }
                val file1 = data?.data?.let { uri ->
                    copyUriToFile(this, uri)
                }
                // With no uri in the intent both results are null, so there is no navigation.
                if (file != null) {
                    if (file1 != null) {
                        navigateToResult(file, file1)
                    }
                }
            } else if (requestCode == 1088) {
                // Returning OK from ResultActivity closes this screen too; other results keep it
                // open.
                finish()
            }
        }
    }

    /**
     * Callers launch this on Dispatchers.IO, but the listener runs on the main executor, so the
     * binding itself happens on the main thread.
     */
    private fun startCamera() {
        // getInstance returns a future; the provider is read only in the listener once it
        // completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                // Used to bind the lifecycle of cameras to the lifecycle owner
                cameraProvider = cameraProviderFuture.get()

                // Preview
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)

                // unbindAll comes first so that a second start, such as after a permission grant,
                // does not bind the same use cases twice.
                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // Bind use cases to camera; the shutter takes its picture through imageCapture.
                    imageCapture = ImageCapture.Builder().build()
                    // Bound to this activity's lifecycle, so CameraX opens and closes the camera
                    // as the activity starts and stops.
                    mCamera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                } catch (exc: Exception) {
                }
            }, ContextCompat.getMainExecutor(this)
        )
    }


    /**
     * The first file goes under FOR_CROPPED_FILEPATH and the second under FOR_ORIGINAL_FILEPATH;
     * starting for result with 1088 lets onActivityResult finish this screen afterwards.
     */
    private fun navigateToResult(resizedFile: File, myFilesDir: File) {
        val intent = Intent(this@CameraActivity, ResultActivity::class.java)
        intent.putExtra("FOR_CROPPED_FILEPATH", resizedFile.absolutePath)
        intent.putExtra("FOR_ORIGINAL_FILEPATH", myFilesDir.absolutePath)
        intent.putExtra("IS_FROM_CAMERA_PAGE", true)
        startActivityForResult(intent, 1088)

        AdsHelper.getInstance().showFullAds(
            this@CameraActivity, "CAM_CLICK", false
        )
        // Clears the capture flag once a result screen is on its way.
        isCapturing = false

        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Builds the binding by hand: each required child is looked up, and missingView throws
     * NullPointerException naming the resource if one is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_camera, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adsbanner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.adsbanner)
            ?: missingView(R.id.adsbanner)
        // adsholder and bottomView are only checked for presence and are not passed to the
        // binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.adsholder)
            ?: missingView(R.id.adsholder)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomView)
            ?: missingView(R.id.bottomView)
        val capture = ViewBindings.findChildViewById<ImageView>(view, R.id.capture)
            ?: missingView(R.id.capture)
        val flash = ViewBindings.findChildViewById<ToggleButton>(view, R.id.flash)
            ?: missingView(R.id.flash)
        val gallery = ViewBindings.findChildViewById<ImageView>(view, R.id.gallery)
            ?: missingView(R.id.gallery)
        val instruction = ViewBindings.findChildViewById<TextView>(view, R.id.instruction)
            ?: missingView(R.id.instruction)
        val overlayView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.overlayView)
            ?: missingView(R.id.overlayView)
        val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.previewView)
            ?: missingView(R.id.previewView)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val view1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.view1)
            ?: missingView(R.id.view1)
        val view2 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.view2)
            ?: missingView(R.id.view2)
        // The root of activity_camera must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val rootLayout = view as ConstraintLayout
        binding = CameraBinding(
            rootLayout, adsbanner, capture, flash, gallery, instruction,
            overlayView, previewView, toolbar, view1, view2
        )
        setContentView(rootLayout)

        binding.adsbanner.addView(
            AdsHelper.getInstance().getTopBanner(this, "CAMERA_ACTI_")
        )

        movementLiveData = MutableLiveData()


        // The dimension is converted to pixels for this device and truncated.
        collapsedHeight = resources.getDimension(R.dimen._60dp).toInt()

        // Each posted drag event resizes the views on the main thread, which owns their layout
        movementLiveData.observe(this, Observer { data ->
            CoroutineScope(Dispatchers.Main).launch {
                val job = async {
                    // isDrag picks the mode that moves both views at once over the single-side
                    // mode.
                    if (data.isDrag) {
                        manageViewsForDrag(data)
                    } else {
                        manageSingleSideHeight(data)
                    }
                }
                job.await()
            }
        })

        // With the permission already granted, the camera starts now; otherwise the answer arrives
        // in onRequestPermissionsResult, which starts it.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) lifecycleScope.launch(Dispatchers.IO) {
            startCamera()
        }
        else requestCameraPermissions()

        // Registered on the preview's view tree, so it is called on every global layout pass of
        // that tree.
        globalLayoutListener = CameraLayoutListener(this)

        binding.previewView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

    }

    /**
     * Posts a non-drag event; the float amount is truncated toward zero, so 12.9 becomes 12.
     */
    override suspend fun manageOnTop(isLeft: Boolean, dragAmount: Float) {
        withContext(Dispatchers.IO) {
            movementLiveData.postValue(DragData(isLeft, false, true, dragAmount.toInt()))
        }
    }


    /**
     * Same as manageOnTop except for the third flag, which sends the event to the view2 branch of
     * manageSingleSideHeight.
     */
    override suspend fun manageOnBottom(isLeft: Boolean, dragAmount: Float) {
        withContext(Dispatchers.IO) {
            movementLiveData.postValue(DragData(isLeft, false, false, dragAmount.toInt()))
        }

    }

    /**
     * The y value is truncated and posted as the delta of a drag event.
     */
    override suspend fun manageOnDrag(isLeft: Boolean, y: Float) {
        withContext(Dispatchers.IO) {
            movementLiveData.postValue(DragData(isLeft, true, false, y.toInt()))
        }
    }

    /**
     * Top events resize view1 and bottom events resize view2, on the main thread where the observer
     * runs this.
     */
    private suspend fun manageSingleSideHeight(
        data: DragData
    ) {

        val view1 = binding.view1
        val view2 = binding.view2

        if (data.isTop) {
            if (data.isLeft) {
                // Shrinks by delta and clamps: at 400 with delta 50 the height becomes 350, and
                // with delta 400 it becomes 0, raised to 105.
                view1.layoutParams.height = (view1.height - data.delta).coerceIn(
                    minHeight.toInt(), maxHeight.toInt()
                )
                withContext(Dispatchers.Main) {
                    view1.requestLayout()
                }
            } else {
                // Non-left events grow the view by delta through adjustPreviewHeight rather than
                // shrinking it.
                adjustPreviewHeight(view1, data.delta)
            }
        } else {
            if (data.isLeft) {
                view2.layoutParams.height = (view2.height - data.delta).coerceIn(
                    minHeight.toInt(), maxHeight.toInt()
                )
                withContext(Dispatchers.Main) {
                    view2.requestLayout()
                }
            } else {
                adjustPreviewHeight(view2, data.delta)
            }
        }
    }


    private suspend fun manageViewsForDrag(dragData: DragData) {

        val view1 = binding.view1
        val view2 = binding.view2

        // A left drag shrinks view1 and grows view2 by the same delta: heights 500 and 300 with
        // delta 100 become 400 and 400. Each side is clamped on its own, so the sum can change at
        // the limits.
        if (dragData.isLeft) {
            targetHeight = (view1.height - dragData.delta)
                .coerceIn(minHeight.toInt(), maxHeight.toInt())
            val otherHeight = (view2.height + dragData.delta)
                .coerceIn(minHeight.toInt(), maxHeight.toInt())
            adjustForDrag(view1, targetHeight, otherHeight)
        } else {
            // Otherwise view1 grows and view2 shrinks by delta.
            targetHeight = (view1.height + dragData.delta)
                .coerceIn(minHeight.toInt(), maxHeight.toInt())
            val otherHeight = (view2.height - dragData.delta)
                .coerceIn(minHeight.toInt(), maxHeight.toInt())
            adjustForDrag(view2, targetHeight, otherHeight)
        }
    }

    private suspend fun adjustForDrag(view: LinearLayout, target: Int, otherTarget: Int) {
        // Both heights are applied only when the overlay is taller than collapsedHeight or the
        // given view is above minHeight; the view argument feeds only this check.
        if (binding.overlayView.height > collapsedHeight || view.height > minHeight.toInt()) {
            binding.view1.layoutParams.height = target
            binding.view2.layoutParams.height = otherTarget
            withContext(Dispatchers.Main) {
                binding.view1.requestLayout()
                binding.view2.requestLayout()
            }
        }
    }

    /**
     * Grows the view by delta within the clamp, then applies it only if it stays below maxHeight
     * minus collapsedHeight and the overlay is at least collapsedHeight: with collapsedHeight 165,
     * a new height of 900 is ignored.
     */
    private suspend fun adjustPreviewHeight(expandingView: LinearLayout, deltaHeight: Int) {
        val newHeight =
            (expandingView.height + deltaHeight).coerceIn(
                minHeight.toInt(),
                maxHeight.toInt()
            )

        if (newHeight < maxHeight - collapsedHeight) {
            if (binding.overlayView.height >= collapsedHeight) {
                expandingView.layoutParams.height = newHeight
                withContext(Dispatchers.Main) {
                    expandingView.requestLayout()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, the camera's, is read. An interrupted request gives no results
        // and counts as cancelled, so nothing happens.
        if (requestCode == 1011 && grantResults.isNotEmpty()) {
            if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    startCamera()
                }
            } else {
                //PERMISSION NOT GRANTED
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) showConfirmDialog(
                    resources.getString(R.string.permission_description),
                    resources.getString(R.string.allow),
                    resources.getString(R.string.deny),
                    PermissionDialogActions(this, 0)
                )
                else {
                    showConfirmDialog(
                        resources.getString(R.string.permission_description),
                        resources.getString(R.string.allow),
                        resources.getString(R.string.deny),
                        PermissionDialogActions(this, 1)
                    )
                }
            }
        }
    }

    companion object {
        private const val INIT_FLAG = 0
    }

    /**
     * Unbinds every use case, but only if the provider ever arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
    }

    /**
     * Writes the bitmap on Dispatchers.IO through the three-argument utils function, since this
     * member takes one argument, then navigates on the main thread with originalFilePath as the
     * original. lifecycleScope cancels the work if the activity is destroyed first.
     */
    fun saveBitmapToFile(bitmap: Bitmap) {
        lifecycleScope.launch(Dispatchers.IO) {
            val resizedFile = saveBitmapToFile(this@CameraActivity, bitmap, null)
            withContext(Dispatchers.Main) {
                // Ensure updating the UI is done on the Main thread
                navigateToResult(resizedFile, originalFilePath)
            }
        }
    }
}
