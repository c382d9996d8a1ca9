/*
 * Lets the user draw over a picture, whose path arrives in the "picturePath" intent extra, and
 * save the result as a new image. Glide loads the bitmap into iv_image and fits fl_img and
 * graffiti_view to the image's aspect ratio. A colour list, an eraser toggle and a seek bar set
 * the brush colour and stroke widths on graffiti_view. Saving first requests permissions, then on
 * a worker thread merges the image bitmap with graffiti_view's paint bitmap, writes a JPEG,
 * records its path in a MyModel and closes the screen.
 */
package com.elneren.font.wthree.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elneren.font.wthree.R
import com.elneren.font.wthree.adapter.ColorAdapter
import com.elneren.font.wthree.base.BaseActivity
import com.elneren.font.wthree.entity.MyModel
import com.elneren.font.wthree.util.BitmapUtils
import com.elneren.font.wthree.util.PermissionUtils
import com.elneren.font.wthree.util.StringListUtils

import g.c.a.e_2

import kotlinx.android.synthetic.main.activity_fun_graffiti.*

import java.util.Random

import kotlin.concurrent.thread

class GraffitiActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_fun_graffiti

    /**
     * Stays null when the extra is missing; Glide then gets a null model and the failure callback
     * shows the error tip.
     */
    private var picturePath: String? = null
    override fun initViews() {
        qib_back.setOnClickListener { finish() }
        qib_save.setOnClickListener { requestPermission() }
        //获取图片路径
        picturePath = intent.getStringExtra("picturePath")
        setupEditor()
        setupBanner(fl_layer1, fl_layer2)
    }

    /**
     * 设置画板
     */
    private fun setupEditor() {
        showLoadingDialog("正在加载图片...")
        // 第一步：通过Glide将bitmap加载出来，并按图片比例设置画板大小
        fl_img.post {
            Glide.with(this)
                    .asBitmap()
                    .load(picturePath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            dismissProgressDialog()
                            showFailTip(topBar, "图片加载失败！")
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            dismissProgressDialog()
                            // 设置画板大小
                            val layoutParams = fl_img.layoutParams
                            // Compares aspect ratios to find the limiting side: an image of
                            // 2000x1000 (ratio 2) in a 1000x1000 frame (ratio 1) gets width 1000
                            // and height 1000/2 = 500.
                            layoutParams.height = if ((resource.width.toFloat() / resource.height) > (fl_img.width.toFloat() / fl_img.height)) {
                                layoutParams.width = fl_img.width
                                ((fl_img.width)
                                        // 通过bitmap的缩放比取到实际显示的高度
                                        / (resource.width.toFloat() / resource.height)).toInt()
                            } else {
                                // Taller image case: 1000x2000 (ratio 0.5) in a 1000x1000 frame
                                // keeps the frame height 1000 and gets width 0.5*1000 = 500.
                                layoutParams.width = ((resource.width.toFloat() / resource.height)
                                        // 通过bitmap的缩放比取到实际显示的宽度
                                        * fl_img.height).toInt()
                                fl_img.height
                            }
                            fl_img.layoutParams = layoutParams
                            // Gives the drawing surface the same fitted size as the displayed
                            // picture, so strokes line up with the image beneath.
                            graffiti_view.setGraffitiSize(layoutParams.width, layoutParams.height)
                            iv_image.setImageBitmap(resource)
                        }
                    })
        }

        //第二步：画笔属性设置
        graffiti_view.setColor(Color.WHITE)
        val colorAdapter = ColorAdapter(createColorList()).apply {
            setOnItemClickListener { adapter, itemView, position ->
                if (setSelectedPosition(position)) {
                    graffiti_view.setColor(getItem(position))
                }
            }
        }
        recycler_graffiti.layoutManager = LinearLayoutManager(this@GraffitiActivity, LinearLayoutManager.HORIZONTAL, false)
        (recycler_graffiti.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_graffiti.adapter = colorAdapter

        //橡皮擦
        ib_graffiti_rubber.setOnClickListener {
            ib_graffiti_rubber.isSelected = !ib_graffiti_rubber.isSelected
            graffiti_view.setEraser(ib_graffiti_rubber.isSelected)
            // The seek bar stores width minus 5, so switching modes loads the active tool's width:
            // an eraser width of 20 shows as progress 15.
            seek_bar_graffiti.progress = if (ib_graffiti_rubber.isSelected) {
                ib_graffiti_rubber.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))
                graffiti_view.getEraserWidth().toInt() - 5
            } else {
                ib_graffiti_rubber.setColorFilter(Color.parseColor("#CCCCCC"))
                graffiti_view.getGraffitiWidth().toInt() - 5
            }
        }
        //粗细
        seek_bar_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Shows the real width: progress 0 is shown as width 5.
                tv_graffiti_size.text = "粗细：${progress + 5}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The width is committed only when the drag ends, and it goes to whichever tool is
            // active at that moment.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (graffiti_view.isEraser()) {
                    graffiti_view.setEraserWidth(
                        (seek_bar_graffiti.progress + 5).toFloat())
                } else {
                    graffiti_view.setGraffitiWidth(
                        (seek_bar_graffiti.progress + 5).toFloat())
                }
            }
        })

        //文字
        val words = StringListUtils.readAssetLines("word.txt")
        ib_random_word.setOnClickListener {
            // Needs word.txt to have at least one line; nextInt(0) throws IllegalArgumentException
            // on an empty list.
            word.text = words[Random().nextInt(words.size)]
        }
    }

    /**
     * Create the list of selectable colors
     */
    private fun createColorList(): ArrayList<Int> {
        // White and black come first, then the fixed palette in array order, giving 21 colours.
        val colorList = arrayListOf<Int>()
        colorList.add(Color.WHITE)
        colorList.add(Color.BLACK)

        val colorsString = arrayOf("#f44336", "#e91e63", "#9c27b0", "#673ab7", "#3f51b5", "#2196f3", "#03a9f4", "#00bcd4", "#009688", "#4caf50", "#8bc34a", "#cddc39", "#ffeb3b", "#ffc107", "#ff9800", "#ff5722", "#795548", "#9e9e9e", "#607d8b")
        for (color in colorsString) {
            colorList.add(Color.parseColor(color))
        }
        return colorList
    }


    /**
     * 请求权限，获得后保存涂鸦图片
     */
    private fun requestPermission() {
        PermissionUtils.requestPermissions(this, object : PermissionUtils.PermissionCallback {
            override fun onGranted() {
                // Saving runs only from the granted callback.
                saveGraffiti()
            }
        }, *e_2.a.a)
    }

    /**
     * 保存涂鸦图片
     */
    private fun saveGraffiti() {
        // Checked in order: nothing drawn stops before the image type is checked, and neither case
        // shows the loading dialog.
        if (!graffiti_view.isPaint()) {
            showInfoTip(topBar, "未涂鸦，无需保存")
            return
        }
        if (iv_image.drawable !is BitmapDrawable) {
            showInfoTip(topBar, "图片错误")
            return
        }
        showLoadingDialog("正在保存...")
        thread {
            // The merge and the JPEG write run off the UI thread; all view and dialog updates go
            // back through runOnUiThread.
            val bitmap = BitmapUtils.overlayBitmaps((iv_image.drawable as BitmapDrawable).bitmap, graffiti_view.getPaintBit())
            val path = BitmapUtils.saveJpg(this, bitmap)
            // Records the saved file path so the image can be listed later; a failed save is not
            // recorded.
            if (path != null) MyModel().apply {
                img = path
                save()
            }
            runOnUiThread {
                dismissProgressDialog()
                showToast(if (path != null) "保存成功~" else "保存失败")
                // The activity closes after both a successful and a failed save.
                finish()
            }
        }
    }
}
