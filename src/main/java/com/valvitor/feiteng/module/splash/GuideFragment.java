/*
 * Shows one page of the guide. newInstance packs the image and whether this is the last page into
 * the arguments. onCreateView reads them back to load the image, and shows the go-to-main layout
 * only on the last page. Tapping the button in that layout opens MainActivity.
 */
package com.valvitor.feiteng.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.MainActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.util.FrescoUtil;

/**
 * One guide page: its image, and on the last page the button into the app.
 */
public class GuideFragment extends BaseFragment {
    @BindView(R.id.ivImage)
    SimpleDraweeView mIvImage;
    @BindView(R.id.ivText)
    ImageView mIvText;
    @BindView(R.id.ivGoMain)
    ImageView mIvGoMain;

    /**
     * Values go through the arguments rather than fields, so they are kept when the system
     * recreates the fragment.
     */
    public static GuideFragment newInstance(String image, boolean isLast) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putString("image", image);
        args.putBoolean("isLast", isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        ButterKnife.bind(this, view);
        FrescoUtil.setImage(mIvImage, getArguments().getString("image"));
        // Found directly rather than bound; it is GONE on every page but the last.
        view.findViewById(R.id.layoutGoMain).setVisibility(getArguments().getBoolean("isLast") ? View.VISIBLE : View.GONE);
        return view;
    }

    @OnClick(R.id.ivGoMain)
    void onViewClicked() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Closing the host activity keeps Back from returning to the guide.
        getActivity().finish();
    }
}
