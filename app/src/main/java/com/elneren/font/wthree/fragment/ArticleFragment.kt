/*
 * Shows the lines of a named text file as a list and copies a tapped line to the clipboard.
 * initViews builds an empty adapter and wires the click handler before calling loadFileContent,
 * which reads the fileName argument on a worker thread and posts setList with SampleDataProvider's
 * lines to the UI thread.
 */
package com.elneren.font.wthree.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elneren.font.wthree.R
import com.elneren.font.wthree.adapter.HomeAdapter
import com.elneren.font.wthree.base.BaseFragment
import com.elneren.font.wthree.util.SampleDataProvider
import kotlin.concurrent.thread

class ArticleFragment : BaseFragment() {
    private lateinit var adapter: HomeAdapter
    override fun getLayoutId(): Int = R.layout.fragment_wenan

    override fun initViews() {
        super.initViews()

        // Starts with no data, so the list and click handler are attached before any lines arrive;
        // setList fills it later.
        adapter = HomeAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.list).run {
            layoutManager = LinearLayoutManager(this@ArticleFragment.context)
            adapter = this@ArticleFragment.adapter
            this@ArticleFragment.adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val clipboardManager =
                        requireActivity().getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // position indexes the adapter's current list, so the tapped line's text
                    // becomes the clip.
                    val mClipData = ClipData.newPlainText("simple text", this@ArticleFragment.adapter.getItem(position))
                    clipboardManager.setPrimaryClip(mClipData)
                    showSuccessTip(this@run, "复制成功")
                }

            })
        }
        loadFileContent()
    }

    private fun loadFileContent() {
        thread {
            // The arguments must carry a fileName string, or the !! throws on this worker thread.
            val fileName = arguments?.getString("fileName")!! // 获取传递的参数
            // A fragment that was left before this runs has no activity, and nothing is shown.
            activity?.runOnUiThread {
                adapter.setList(SampleDataProvider.readWenanLines(fileName));
            }
        }
    }


}
