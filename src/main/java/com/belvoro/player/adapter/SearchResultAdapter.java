/*
 * Lists search results as cover images. Each image gets its own click listener that opens the
 * detail screen for that result. highlightKeyword is a static helper that colours every occurrence
 * of a keyword in a text red.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.SearchResultModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

/**
 * 搜索结果adapter
 */


public class SearchResultAdapter extends BaseRecyclerAdapter<SearchResultModel> {
    public static int normalLayoutType = 15;
    public static int highlightLayoutType = 16;
    public static int emptyLayoutType = 17;
    /**
     * Package-visible so SearchResultClickListener can read the keyword and source.
     */
    String keyword;
    int source;

    public SearchResultAdapter(Context context, int source) {
        super(context);
        this.source = source;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imageView = holder.findViewCached(R.id.img_cover);
        SearchResultModel model = data.get(position);
        ImageLoader.display(model.getCover(), imageView, context);
        // A fresh listener is attached on every bind, so a recycled view always opens the model it
        // currently shows.
        imageView.setOnClickListener(new SearchResultClickListener(this, model));
    }

    public static SpannableString highlightKeyword(String keyword, String text) {
        SpannableString spn = new SpannableString(text);
        int index = 0;
        // An empty keyword or empty text returns the text with no spans.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spn;
        }
        while ((index = text.indexOf(keyword, index)) != -1) {
            spn.setSpan(new ForegroundColorSpan(Color.rgb(228, 0, 0)), index,
                    index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Advancing by one rather than by the keyword length also finds overlapping matches.
            // For example, "aa" in "aaa" is coloured starting at 0 and again at 1.
            index++;
        }
        return spn;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_search_layout;
    }

    public void setKeyword(String keyWord) {
        this.keyword = keyWord;
    }
}
