/*
 * Lets the user choose up to three tags from a list the server sends, shown as a three-column grid
 * of tag chips. The presenter's reply fills tags; tapping a chip toggles its text in selected and
 * redraws that chip blue or grey. Confirming joins the selection in tap order and hands it back to
 * the caller as the activity result. findViewById must run before setListener and processLogic,
 * because it creates the adapter and presenter they use.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.NewstagsBean;
import com.bridazo.yanyuan.mvp.presenter.SelectNewsTagPresenter;
import com.bridazo.yanyuan.mvp.view.SelectNewsTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the tags of a post from the server's tag list (at most MAX_TAGS). Confirming returns
 * them, joined by ",", in the "newstags" extra with RESULT_OK.
 */
public class SelectTagListActivity extends BaseActivity implements SelectNewsTagView {

    /**
     * Upper bound on selected.size(); the chip click handler enforces it, and it also appears in
     * the toast text.
     */
    static final int MAX_TAGS = 3;

    private ImageView iv_back;
    private TextView tv_title, tv_confirm;
    private RecyclerView recyclerView;
    /**
     * Server tags in display order; getNewsTag replaces them all and the adapter reads them by
     * position.
     */
    private final List<NewstagsBean> tags = new ArrayList<>();
    /**
     * Tag texts in the order they were tapped. Chips match by text, so two server tags with equal
     * text select and deselect together.
     */
    private final List<String> selected = new ArrayList<>();
    private TagAdapter tagAdapter;
    private SelectNewsTagPresenter selectNewsTagPresenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_tag_list);
    }

    @Override
    protected void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recyclerView);
        tv_title.setText("选择标签");
        // Three chips per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tagAdapter = new TagAdapter();
        recyclerView.setAdapter(tagAdapter);
        // Created here so processLogic can request the tags and getNewsTag can receive the reply
        // through SelectNewsTagView.
        selectNewsTagPresenter = new SelectNewsTagPresenter(this);
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection never finishes the activity, so the caller only gets
                // RESULT_OK with at least one tag.
                if (selected.isEmpty()) {
                    showToast("请选择标签");
                    return;
                }
                // Commas go only between entries: tapping "A", then "B", returns "A,B", with no
                // trailing comma.
                StringBuilder newstags = new StringBuilder();
                for (String tag : selected) {
                    if (newstags.length() > 0) {
                        newstags.append(",");
                    }
                    newstags.append(tag);
                }
                Intent intent = new Intent();
                intent.putExtra("newstags", newstags.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // Asks for the tag list; the reply arrives in getNewsTag and the failure case in
        // showLoadFailMsg.
        selectNewsTagPresenter.getDataResults("1");
    }

    @Override
    public void getNewsTag(BaseBean<List<NewstagsBean>> baseBean) {
        // The list is replaced only when success is "1" and a result is present; otherwise the old
        // tags stay and the server's errmsg is shown.
        if ("1".equals(baseBean.getSuccess()) && baseBean.getResult() != null) {
            tags.clear();
            tags.addAll(baseBean.getResult());
            tagAdapter.notifyDataSetChanged();
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    private class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            TextView tv_tag;

            Holder(View itemView) {
                super(itemView);
                tv_tag = itemView.findViewById(R.id.tv_tag);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_tag, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            // The listener below captures the text, not the position, so toggling works on the
            // tag's text.
            final String tag = tags.get(position).getNewstag();
            holder.tv_tag.setText(tag);
            // The chip's background shows its state: blue when selected, grey otherwise.
            boolean isSelected = selected.contains(tag);
            holder.tv_tag.setBackgroundResource(isSelected ? R.drawable.btn_bg_round_corners_blue : R.drawable.btn_bg_round_corners_grey);
            holder.tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a selected chip always deselects it, even when the limit has been
                    // reached.
                    if (selected.contains(tag)) {
                        selected.remove(tag);
                    } else if (selected.size() >= MAX_TAGS) {
                        showToast("最多选择" + MAX_TAGS + "个标签");
                        return;
                    } else {
                        selected.add(tag);
                    }
                    // Rebinds just this chip, which reapplies the background from selected;
                    // getAdapterPosition gives the chip's current position.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg() {
        // A failed request only shows a toast; the grid keeps whatever tags it had.
        showToast("网络不给力啊");
    }
}
