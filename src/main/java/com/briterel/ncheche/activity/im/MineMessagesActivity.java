package com.briterel.ncheche.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briterel.ncheche.R;
import com.briterel.ncheche.abase.BaseActivity;
import com.briterel.ncheche.activity.MainActivity;
import com.briterel.ncheche.adapter.MyPagerAdapter;
import com.briterel.ncheche.fragment.im.IMFragment;
import com.briterel.ncheche.fragment.im.MineNoticeFragment;
import com.briterel.ncheche.view.MSlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab messages screen. chageIcon and the pager use the same index into textViews, views and
 * fragments, so the three lists must keep the same length and order.
 */
public class MineMessagesActivity extends BaseActivity implements IMFragment.ActionInterface {
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.view_0)
    View view0;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vPager)
    MSlideViewPager vPager;
    @BindView(R.id.tv_notice_unread)
    TextView tvNoticeUnread;
    @BindView(R.id.tv_news_unread)
    TextView tvNewsUnread;

    private IMFragment newsFragment;
    private MineNoticeFragment noticeFragment;
    private int currentItem = 0;//当前fragment的index
    private int positionItem = 0;//滑动前的index

    private List<Fragment> fragments = null;
    private List<TextView> textViews = null;
    private List<View> views = null;

    private boolean isEdit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInit();
        mListener();
    }

    private void mInit() {
        // Must be 0 or 1. Any other value makes textViews.get throw in chageIcon.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        textViews = new ArrayList<>();
        views = new ArrayList<>();
        fragments = new ArrayList<>();

        textViews.add(tvNotice);
        textViews.add(tvNews);

        views.add(view0);
        views.add(view1);
        setFragments();
    }

    private void setFragments() {
        newsFragment = IMFragment.newInstance();
        newsFragment.setDoActionInterface(this);
        noticeFragment = MineNoticeFragment.newInstance();
        fragments.add(noticeFragment);
        fragments.add(newsFragment);
        initPager();
    }

    public void initPager() {
        FragmentManager manager = getSupportFragmentManager();
        MyPagerAdapter adapter = new MyPagerAdapter(manager, fragments);

        vPager.setAdapter(adapter);
        // positionItem starts at 0, so tab 0 is reset and then currentItem is highlighted. This
        // call must come after the lists are filled.
        chageIcon();
        vPager.setCurrentItem(currentItem);
    }

    /**
     * Resets the previous tab first, then highlights the current one. When both indices are equal,
     * the tab ends up highlighted.
     */
    public void chageIcon() {
        textViews.get(positionItem).setTextColor(getResources().getColor(R.color.word_color1));
        views.get(positionItem).setVisibility(View.GONE);
        textViews.get(currentItem).setTextColor(getResources().getColor(R.color.main));
        views.get(currentItem).setVisibility(View.VISIBLE);
    }

    private void mLoad() {
    }

    private void mListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow always opens MainActivity and then closes this screen.
                Intent it = new Intent(MineMessagesActivity.this, MainActivity.class);
                startActivity(it);
                finish();
            }
        });

        rlNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab changes state before the pager moves. setCurrentItem then triggers
                // onPageSelected with the same index, which sets positionItem to currentItem.
                // chageIcon still leaves that tab highlighted.
                if (currentItem != 0) {
                    positionItem = currentItem;
                    currentItem = 0;
                    chageIcon();
                    vPager.setCurrentItem(currentItem);
                }
            }
        });
        rlNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentItem != 1) {
                    positionItem = currentItem;
                    currentItem = 1;
                    chageIcon();
                    vPager.setCurrentItem(currentItem);
                }
            }
        });
        vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                positionItem = currentItem;
                currentItem = position;
                chageIcon();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void doEaseLoginAction() {
    }

    @Override
    public void showEaseMessageAction(int count) {
        tvNewsUnread.setText(String.valueOf(count));
        tvNewsUnread.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindeEaseMessageAction() {
        tvNewsUnread.setVisibility(View.GONE);
    }

    /**
     * The back key does the same as the back arrow. The result comes from super.onKeyUp.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent it = new Intent(this, MainActivity.class);
                startActivity(it);
                finish();
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
