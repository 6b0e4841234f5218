/*
 * Adapter for a school list filled through setList. Each row shows a circular school image, the
 * name, tags parsed from a JSON string array with fastjson, and a ranking line. Row taps go to the
 * base class listener.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.major.detail.openschool.OpenSchoolBean;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 开设该专业的院校: 校徽、校名、标签和专业排名
 */
public class SchoolMainListRecycleListAdapter extends BaseRecyclerViewAdapter<OpenSchoolBean> {

    /**
     * Kept from the constructor; binding here reads views and data only.
     */
    private Context mContext;

    public SchoolMainListRecycleListAdapter(Context context) {
        super(null);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_open_school);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        OpenSchoolBean openSchoolBean = mList.get(position);
        // The school image is loaded in circular form.
        XUtilsImageLoader.loadCircleHeader(itemHolder.school_logo, openSchoolBean.getSchoolImage());
        itemHolder.tv_school_name.setText(openSchoolBean.getSchoolTitle());
        // 标签是字符串数组的 JSON, 例如 ["985","211"], 用空格连起来显示
        String tags = "";
        String schoolTag = openSchoolBean.getSchoolTag();
        if (!TextUtils.isEmpty(schoolTag)) {
            // fastjson parses the string into a list, which is joined with two spaces, giving 985
            // 211. Malformed JSON makes parseArray throw while binding.
            List<String> tagList = JSON.parseArray(schoolTag, String.class);
            tags = TextUtils.join("  ", tagList);
        }
        itemHolder.tv_school_tag.setText(tags);
        // The ranking is appended after a fixed label by string concatenation.
        itemHolder.tv_ranking.setText("专业排名:" + openSchoolBean.getProfessionalRanking());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView school_logo;
        TextView tv_school_name;
        TextView tv_school_tag;
        TextView tv_ranking;

        public ItemViewHolder(View view) {
            super(view);
            school_logo = (ImageView) view.findViewById(R.id.school_logo);
            tv_school_name = (TextView) view.findViewById(R.id.tv_school_name);
            tv_school_tag = (TextView) view.findViewById(R.id.tv_school_tag);
            tv_ranking = (TextView) view.findViewById(R.id.tv_ranking);
        }
    }
}
