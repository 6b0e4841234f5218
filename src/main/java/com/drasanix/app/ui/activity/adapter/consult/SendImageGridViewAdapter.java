/*
 * Backs a grid of photos being attached to a post. An item flagged as the default image acts as an
 * add-photo tile, and every other item shows its bitmap or loads its path. The owner learns of
 * events through OnSearchListener: taps on the add tile, whether to show a separate add control,
 * and removals. Removal edits the shared list in place and redraws, while tapping a photo collects
 * the real photo paths and opens a full-screen pager. mIsShow is fixed at construction, whereas
 * setIsDelete toggles the remove badges at any time.
 */
package com.drasanix.app.ui.activity.adapter.consult;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.library.view.photoview.ImagePagerActivity;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.images.PhotoSendPo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class SendImageGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<PhotoSendPo> mList;
    private boolean mIsShow;
    private OnSearchListener mOnSearchListener;
    /**
     * Reassigned on every getView call and valid only within that call.
     */
    private ViewHolder mHolder;
    private LayoutInflater mInflater;
    private ImageOptions imageOptions; //图片配置设置
    private List<String> mImageUrls;
    private boolean mIsDelete;

    public SendImageGridViewAdapter(Context context, List<PhotoSendPo> list, boolean isShow) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
        this.mIsShow = isShow;
        // Tiles are cropped to fill the view with 5dp rounded corners, and the folder placeholder
        // shows while loading and after a failure.
        imageOptions = new ImageOptions.Builder()
                .setCrop(true) //是否剪切
                .setRadius(DensityUtil.dip2px(5.0F)) //圆角设置
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP) //裁剪方式
                .setLoadingDrawableId(R.mipmap.pic_dir) //加载中默认显示图片
                .setFailureDrawableId(R.mipmap.pic_dir) //加载失败后默认显示图片
                .build();
    }

    public void setIsDelete(boolean isDelete) {
        mIsDelete = isDelete;
        // Redraws at once so every visible tile picks up the new badge state.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(final int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.view_image_gridview_item, null);
            mHolder.view_matter_preview_image = (ImageView) convertView.findViewById(R.id.view_matter_preview_image);
            mHolder.view_matter_remove_image = (ImageView) convertView.findViewById(R.id.view_matter_remove_image);
            mHolder.lly_top = (LinearLayout) convertView.findViewById(R.id.lly_top);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        PhotoSendPo photoSendPo = mList.get(position);
        // When mIsShow is false, a list of exactly one item hides the top area and asks the owner
        // to show its add control. Any larger list shows the top area and asks the owner to hide
        // that control. This callback runs once per drawn tile.
        if (mIsShow) {
            mHolder.lly_top.setVisibility(View.VISIBLE);
        } else {
            if (mList.size() == 1) {
                mHolder.lly_top.setVisibility(View.GONE);
                if (mOnSearchListener != null) {
                    mOnSearchListener.hideAddImage(View.VISIBLE);
                }
            }else {
                mHolder.lly_top.setVisibility(View.VISIBLE);
                if (mOnSearchListener != null) {
                    mOnSearchListener.hideAddImage(View.GONE);
                }
            }
        }

        if (photoSendPo.isIsdeftimage()) {
            mHolder.view_matter_preview_image.setImageResource(R.mipmap.icon_add_photo);
            mHolder.view_matter_remove_image.setVisibility(View.GONE);
            mHolder.view_matter_preview_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSearchListener != null) {
                        mOnSearchListener.onItemClick();
                    }
                }
            });
        } else {
            // A held bitmap takes precedence over the stored path, which is loaded through xUtils
            // with the options built in the constructor.
            if (photoSendPo.getImageBitmap() != null) {
                mHolder.view_matter_preview_image.setImageBitmap(photoSendPo.getImageBitmap());
            } else {
                x.image().bind(mHolder.view_matter_preview_image, photoSendPo.getmImagePatch(), imageOptions);
            }

            mHolder.view_matter_remove_image.setVisibility(View.VISIBLE);
            mHolder.view_matter_remove_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSearchListener != null) {
                        // The listener runs before the item is removed, so it still sees the list
                        // with that entry at position.
                        mOnSearchListener.onRemove(position);
                    }

                    // This removes from the caller's own list, since mList is the same list object
                    // that was passed to the constructor.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });

            mHolder.view_matter_preview_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //浏览图片
                    mImageUrls = new ArrayList<String>();
                    // Only non-default items contribute paths, and the tapped adapter position is
                    // passed as the pager's starting index.
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).isIsdeftimage()) {
                            mImageUrls.add(i, mList.get(i).getmImagePatch());

                        }
                    }
                    imageBrower(position, mImageUrls.toArray(new String[mImageUrls.size()]));
                }
            });
            // This check runs after the badge was made visible above, so mIsDelete has the final
            // say: true hides the remove badge on every photo.
            if (mIsDelete) {
                mHolder.view_matter_remove_image.setVisibility(View.GONE);
            } else {
                mHolder.view_matter_remove_image.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    public void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        // Passes the paths as image_urls and the start index as image_index.
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    class ViewHolder {
        ImageView view_matter_preview_image;
        ImageView view_matter_remove_image;
        LinearLayout lly_top;
    }

    public void setOnSearchListener(OnSearchListener mOnSearchListener) {
        this.mOnSearchListener = mOnSearchListener;
    }

    public interface OnSearchListener {
        void onItemClick();

        void hideAddImage(int type);

        void onRemove(int position);
    }
}
