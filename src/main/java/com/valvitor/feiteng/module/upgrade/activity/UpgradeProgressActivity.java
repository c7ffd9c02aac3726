/*
 * Shows the member's upgrade progress from two independent requests started in onCreate. One fills
 * the header, level labels, per-type progress list and bar through showProgress; the other fills
 * the achievement list. Either reply may arrive first, since each writes only its own views.
 * Amounts arrive in cents and MoneyUtil turns them into yuan text.
 */
package com.valvitor.feiteng.module.upgrade.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.upgrade.adpater.UpProgressAdapter;
import com.valvitor.feiteng.module.upgrade.adpater.UpProgressDetailAdapter;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Achievement;
import com.valvitor.feiteng.shared.bean.UpgradeProgress;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IUpgradeService;
import com.valvitor.feiteng.shared.util.MoneyUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 升级进度: the member's level, own and team sales, the bar toward the third level with its marks,
 * the progress per type and the achievements.
 */
public class UpgradeProgressActivity extends BaseActivity {
    @BindView(R.id.totalRetailTv)
    TextView mTotalRetailTv;
    @BindView(R.id.firstLevelTv)
    TextView mFirstLevelTv;
    @BindView(R.id.secondLevelTv)
    TextView mSecondLevelTv;
    @BindView(R.id.thirdLevelTv)
    TextView mThirdLevelTv;
    @BindView(R.id.indicatorIv)
    ImageView mIndicatorIv;
    @BindView(R.id.memberNameTv)
    TextView mMemberNameTv;
    @BindView(R.id.myRetailTv)
    TextView mMyRetailTv;
    @BindView(R.id.teamRetailTv)
    TextView mTeamRetailTv;
    /**
     * The full width of this frame stands for the third level's amount.
     */
    @BindView(R.id.progressBarLayout)
    FrameLayout mProgressBarLayout;
    /**
     * Its width is set in code to the filled part of the bar.
     */
    @BindView(R.id.progressBarIv)
    ImageView mProgressBarIv;
    @BindView(R.id.levelContainer)
    LinearLayout mLevelContainer;

    /**
     * Rows of progress per type, filled from the progress reply.
     */
    private UpProgressAdapter mProgressAdapter = new UpProgressAdapter();
    /**
     * Rows of achievements, filled from the achievement list reply.
     */
    private UpProgressDetailAdapter mAchievementAdapter = new UpProgressDetailAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_progress);
        ButterKnife.bind(this);
        setTitle("升级进度");
        setLeftBlack();
        RecyclerView rvProgress = findViewById(R.id.rvProgress);
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        rvProgress.setAdapter(mProgressAdapter);
        RecyclerView rvAchievement = findViewById(R.id.rvAchievement);
        rvAchievement.setLayoutManager(new LinearLayoutManager(this));
        rvAchievement.setAdapter(mAchievementAdapter);

        IUpgradeService service = ServiceManager.getInstance().createService(IUpgradeService.class);
        APIManager.startRequest(service.getUpgradeProgress(), new BaseRequestListener<UpgradeProgress>(this) {
            @Override
            public void onSuccess(UpgradeProgress result) {
                showProgress(result);
            }
        });
        APIManager.startRequest(service.getAchievementList(), new BaseRequestListener<List<Achievement>>() {
            @Override
            public void onSuccess(List<Achievement> result) {
                mAchievementAdapter.setNewData(result);
            }
        });
    }

    private void showProgress(final UpgradeProgress progress) {
        mMemberNameTv.setText(progress.levelName);
        // Each amount is passed in cents to centToYuanStrNoZero, and the yuan text it returns
        // follows the label.
        mMyRetailTv.setText(String.format("个人销售额：%s", MoneyUtil.centToYuanStrNoZero(progress.myRetail)));
        mTeamRetailTv.setText(String.format("团队销售额：%s", MoneyUtil.centToYuanStrNoZero(progress.teamRetail)));
        mTotalRetailTv.setText(String.format("累计销售额：%s", MoneyUtil.centToYuanStrNoZero(progress.totalRetail)));
        // Labels are in level order, so levels must hold at least three entries; the first three
        // go to them by index.
        TextView[] labels = {mFirstLevelTv, mSecondLevelTv, mThirdLevelTv};
        for (int i = 0; i < labels.length; i++) {
            // Each label shows the level's name with its amount on the next line.
            labels[i].setText(String.format("%s\n%s", progress.levels.get(i).name, MoneyUtil.centToYuanStrNoZero(progress.levels.get(i).money)));
        }
        mProgressAdapter.setNewData(progress.progressList);
        // The bar runs to the third level: fill it and place the indicator at the total's share.
        mProgressBarLayout.post(new Runnable() {
            @Override
            public void run() {
                // The float cast keeps the share fractional, and min caps it at 1, so a total past
                // the third level fills the bar without overrunning it. For example, 150000 of
                // 300000 gives 0.5.
                float ratio = Math.min(1f, (float) progress.totalRetail / progress.levels.get(2).money);
                // Runs inside post, so the frame has been laid out and getWidth gives its real
                // width. With a ratio of 0.5 and a 600 px bar, filled is 300.
                int filled = (int) (mProgressBarLayout.getWidth() * ratio);
                mProgressBarIv.getLayoutParams().width = filled;
                // A width changed through the layout params takes effect only after requestLayout.
                mProgressBarIv.requestLayout();
                // Centres the indicator on the end of the fill: with filled at 300 and a 40 px
                // indicator, it moves 280.
                mIndicatorIv.setTranslationX(filled - mIndicatorIv.getWidth() / 2f);
            }
        });
    }
}
