/*
 * Builds the home tab: it sets the title, fills a banner carousel and six image slots with remote
 * pictures through GlideUtil, and sends taps on the bound views to other screens. The view fields
 * and the click method are filled in and connected by HomeFragment_ViewBinding, so they hold views
 * only between binding and unbind, and setUpView must run after binding. A banner page or a
 * content text opens WebActivity with a "WebUrl" extra. jianKong and benDiJianKong open
 * AbleActivity, and the project and device icons and their text labels ask MainActivity to switch
 * to fragment index 1 or 2.
 */
package com.example.smartlink.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.smartlink.Able.AbleActivity;
import com.example.smartlink.Activity.WebActivity;
import com.example.smartlink.MainActivity;
import com.example.smartlink.R;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.selrivia.frame10.frame.ICommonModel;
import com.yiyatech.utils.newAdd.GlideUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseMvpFragment {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.jian_kong)
    ImageView jianKong;
    @BindView(R.id.project)
    ImageView project;
    @BindView(R.id.device)
    ImageView device;
    @BindView(R.id.Dtu)
    ImageView Dtu;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.content2)
    TextView content2;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.content3)
    TextView content3;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.content4)
    TextView content4;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.content5)
    TextView content5;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.title6)
    TextView title6;
    @BindView(R.id.content6)
    TextView content6;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.ben_di_jian_kong)
    TextView benDiJianKong;

    /**
     * Banner image URLs. setUpView appends to this list without clearing it, so each call adds
     * three more entries.
     */
    private List<String> imageList = new ArrayList<>();
    @BindView(R.id.xiang_mu_guan_li)
    TextView xiangMuGuanLi;
    @BindView(R.id.she_bei_guan_li)
    TextView sheBeiGuanLi;

    /**
     * The layout returned here must contain every id bound by the annotated fields, or binding
     * fails before setUpView runs.
     */
    @Override
    public int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void setUpView() {
        titleText.setText(getString(R.string.home));
        imageList.add("http://images.example/upload/4949.png");
        imageList.add("http://images.example/upload/xj9v.png");
        imageList.add("http://images.example/upload/heq2.png");
        // The chain sets the images, then the loader, and only then calls start(). The loader
        // casts each path to String, which works because imageList holds only strings.
        banner.setImages(imageList).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.loadImage(imageView, (String) path);
            }
        }).start();

        // The listener ignores position, so all three banner pages open the same page.
        banner.setOnBannerListener(position -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("WebUrl", "http://www.vendor.example/");
            startActivity(intent);
        });

        // Only the six image slots get content here. The title and content texts keep whatever the
        // layout gives them.
        GlideUtil.loadImage(image1, "http://images.example/upload/2nfq.png");
        GlideUtil.loadImage(image2, "http://images.example/upload/9a8r.png");
        GlideUtil.loadImage(image3, "http://images.example/upload/3w20.png");
        GlideUtil.loadImage(image4, "http://images.example/upload/1720.png");
        GlideUtil.loadImage(image5, "http://images.example/upload/bjue.png");
        GlideUtil.loadImage(image6, "http://images.example/upload/9bba.png");
    }

    @Override
    public void setUpData() {

    }

    /**
     * No model is supplied, and nothing in this class requests data.
     */
    @Override
    public ICommonModel setModel() {
        return null;
    }

    @Override
    public void onDataBack(int t, Object... obj) {

    }

    /**
     * Every id in this list gets a listener that calls this method with the tapped view, and the
     * switch tells the views apart by their id. The fragment-switch cases cast getActivity() to
     * MainActivity, so the host activity must be a MainActivity.
     */
    @OnClick({R.id.jian_kong, R.id.project, R.id.device, R.id.Dtu, R.id.content1, R.id.content2, R.id.content3, R.id.content4, R.id.content5, R.id.content6, R.id.ben_di_jian_kong, R.id.xiang_mu_guan_li, R.id.she_bei_guan_li})
    public void onViewClicked(View view) {
        // intent is assigned afresh in each case that starts an activity. The cases that switch
        // fragments leave it unused.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.jian_kong:
                intent = new Intent(getActivity(), AbleActivity.class);
                startActivity(intent);
                break;
            // project and xiang_mu_guan_li both select fragment index 1, and device and
            // she_bei_guan_li both select index 2. Each icon behaves exactly like its text label.
            case R.id.project:
                ((MainActivity)getActivity()).getFragment(1);
                break;
            case R.id.device:
                ((MainActivity)getActivity()).getFragment(2);
                break;
            case R.id.Dtu:
                break;
            // content1 to content6 each open WebActivity with their own fixed URL, under the same
            // "WebUrl" key the banner listener uses.
            case R.id.content1:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebUrl", "http://www.vendor.example/page207");
                startActivity(intent);
                break;
            case R.id.content2:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebUrl","http://www.vendor.example/page211");
                startActivity(intent);
                break;
            case R.id.content3:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebUrl", "http://www.vendor.example/page217");
                startActivity(intent);
                break;
            case R.id.content4:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebUrl","http://www.vendor.example/page212");
                startActivity(intent);
                break;
            case R.id.content5:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebUrl","http://www.vendor.example/page213");
                startActivity(intent);
                break;
            case R.id.content6:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("WebUrl","http://www.vendor.example/page218");
                startActivity(intent);
                break;
            // Does the same as the jian_kong case: it opens AbleActivity with no extras.
            case R.id.ben_di_jian_kong:
                intent = new Intent(getActivity(), AbleActivity.class);
                startActivity(intent);
                break;
            case R.id.xiang_mu_guan_li:
                ((MainActivity)getActivity()).getFragment(1);
                break;
            case R.id.she_bei_guan_li:
                ((MainActivity)getActivity()).getFragment(2);
                break;

        }
    }
}
