/*
 * Shows a recitation lesson's content. The start intent carries a lesson id, a lesson name and a
 * JSON list of selected content items. initAction parses that list with Gson into paragraph text
 * for the content view and a flat list of image strings shown in a three-column grid. Clicks go
 * through onClick to open the test or play screen for the same lesson, to toggle an eavesdrop mode
 * that slides two cloud images away and fades the recording panel, or to request recording
 * permissions. Views come from ButterKnife binding in onCreate; onDestroy unbinds them and
 * releases the media player, executor and AIUI agent.
 */
package com.mivavan.school.ui.homepage.recite.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.base.BaseSXYActivity;
import basic.common.controller.IPermissionSXYEnum;
import basic.common.util.GlideSXYImgManager;
import basic.common.widget.view.SpacesItemSXYDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.aiui.AIUIAgent;
import com.mivavan.school.R;
import com.mivavan.school.model.recite.ReciteSelectContentSXYBean;
import com.mivavan.school.widget.FullWidthSXYTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qiu.niorgai.StatusBarCompat;

public class ReciteDetailsSXYActivity extends BaseDataSXYActivity implements View.OnClickListener{


    @BindView(R.id.iv_audio_play_pause)
    ImageView mIvAudioPlayPause;
    @BindView(R.id.rl_cloud)
    CardView mRlCloud;
    @BindView(R.id.iv_cloud_top)
    ImageView mIvCloudTop;
    @BindView(R.id.iv_cloud_bottom)
    ImageView mIvCloudBottom;
    @BindView(R.id.iv_eavesdrop)
    ImageView mIvEavesdrop;
    @BindView(R.id.iv_recite_eavesdrop)
    TextView mTvReciteEavesdrop;
    @BindView(R.id.simpleTitle)
    TextView mTvTitle;
    @BindView(R.id.simpleBack)
    ImageView mIvBack;
    @BindView(R.id.img_record_volume)
    ImageView mImgRecordVolume;
    @BindView(R.id.llayout_recording_root)
    RelativeLayout mRlayoutRecordingRoot;
    @BindView(R.id.tv_recite_content)
    FullWidthSXYTextView mTvReciteContent;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_open_close)
    TextView mTvOpenClose;
    @BindView(R.id.iv_recite)
    TextView mIvRecite;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;


    /**
     * Created with the activity and released in onDestroy through releaseMediaPlayer, which also
     * nulls it.
     */
    private MediaPlayer mMediaPlayer=new MediaPlayer();
    /**
     * Single-thread executor created in initAction; onDestroy calls shutdownNow on it, so
     * initAction must have run before the activity is destroyed.
     */
    private ExecutorService mExecutorService;
    //听写
    public static final int PERMISSION_REQUEST_CODE_SELECT_RECORD = 2001;
    private String mLessonId;
    private String mLessonName;
    private String mSelectContent;
    private AIUIAgent mAIUIAgent;
    private Gson mGson;
    //注解用来反注解
    private Unbinder mUnBinder;

    /**
     * Parsed from the selectContent extra; each element supplies one paragraph of text, its images
     * and its sentences.
     */
    private List<ReciteSelectContentSXYBean> reciteSelectContentBean=new ArrayList<>();
    /**
     * Sentences of all items, flattened in item order.
     */
    private List<ReciteSelectContentSXYBean.ContentBean.SentencesBean> mSentencesContent=new ArrayList<>();
    private StringBuffer mStringBuffer=new StringBuffer();
    /**
     * Image strings of all items in item order; the grid adapter reads its count and entries
     * directly from this list.
     */
    private List<String> mList=new ArrayList<>();

    /**
     * Eavesdrop toggle: false means the clouds are shown and the recording panel is active.
     */
    private boolean isEavesdrop=false;//是否点击偷听
    /**
     * The content travels as a JSON string. The argument order here is lessonId, selectContent,
     * lessonName, unlike the start methods this class calls in onClick.
     */
    public static void start(Activity activity,String lessonId,String selectContent,String lessonName){
        Intent intent = new Intent(activity, ReciteDetailsSXYActivity.class);
        intent.putExtra("lessonId",lessonId);
        intent.putExtra("selectContent",selectContent);
        intent.putExtra("lessonName",lessonName);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up. initAction
        // runs after binding because it uses the bound fields.
        setContentView(R.layout.activity_recite_details);
        mUnBinder = ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this,true);
        initAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the two launch buttons that onClick disables when opening the test or play
        // screen, so they work again after returning here.
        mIvAudioPlayPause.setEnabled(true);
        mIvRecite.setEnabled(true);
    }

    /**
     * 初始化动作
     */
    private void initAction() {
        // Every listener points to this activity's onClick, which dispatches on the view id.
        mIvAudioPlayPause.setOnClickListener(this);
        mIvEavesdrop.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRlayoutRecordingRoot.setOnClickListener(this);
        mTvReciteEavesdrop.setOnClickListener(this);
        mIvRecite.setOnClickListener(this);
        mExecutorService = Executors.newSingleThreadExecutor();
        mLessonId=getIntent().getStringExtra("lessonId");
        mSelectContent=getIntent().getStringExtra("selectContent");
        mLessonName=getIntent().getStringExtra("lessonName");
        mTvTitle.setText(mLessonName);
        Log.i("lc_user","println="+mSelectContent);
        //把json转换成javabean文件
        mGson=new Gson();
        // 解析从Bundle中获取的值
        reciteSelectContentBean=mGson.fromJson(mSelectContent,new TypeToken<List<ReciteSelectContentSXYBean>>() {}.getType());
       // Starts from an empty buffer so only this parse's text appears.
       mStringBuffer.setLength(0);
       // For each item, append its text as one paragraph and add its images and sentences to the
       // flat lists. Example: items with texts A and B give two lines, each prefixed by two
       // full-width spaces and ending in a newline.
       for (int i=0;i<reciteSelectContentBean.size();i++){
           String content=reciteSelectContentBean.get(i).getText();
           mList.addAll(reciteSelectContentBean.get(i).getImages());
           List<ReciteSelectContentSXYBean.ContentBean.SentencesBean> list=reciteSelectContentBean.get(i).getContent().getSentences();
           for (int j=0;j<list.size();j++){
               mSentencesContent.add(list.get(j));
           }
           // The two full-width spaces act as the first-line indent of each paragraph.
           mStringBuffer.append( "　　"+content).append("\n");
       }
       mTvReciteContent.setText(mStringBuffer.toString(), TextView.BufferType.NORMAL);
       // The adapter is set up after mList is filled, since getItemCount and onBindViewHolder read
       // it directly.
       initAdapter();
    }
    /**
     * 适配器
     */
    private void initAdapter() {
        // Three columns, matching the span count given to the spacing decoration; the map supplies
        // 10 for each side's spacing key.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_space", 10);
        map.put("bottom_space", 10);
        map.put("left_space", 10);
        map.put("right_space", 10);
        mRecyclerView.addItemDecoration(new SpacesItemSXYDecoration(3, map, false));
        mRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // inflated item layout.
                View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_recite_img, null, false);
                return new RecyclerView.ViewHolder(layout) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Image loading is skipped when BaseSXYActivity.isDestroy reports this activity as
                // destroyed; the item then keeps whatever image it already showed.
                if (!BaseSXYActivity.isDestroy(ReciteDetailsSXYActivity.this)) {
                    GlideSXYImgManager.getInstance().showImg(getApplicationContext(), (ImageView) holder.itemView.findViewById(R.id.iv_img),
                            mList.get(position));
                }
            }

            @Override
            public int getItemCount() {
                // One grid cell per collected image string, across all items.
                return mList.size();
            }
        });
    }
    /**
     * 设置透明度
     */
    private void setAlpha(float startAlpha, float endAlpha) {
        // Fades the recording panel over 500 ms; fillAfter keeps the end alpha after the animation
        // finishes instead of snapping back.
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        mRlayoutRecordingRoot.startAnimation(alphaAnimation);
        // An alpha animation does not change visibility, so a faded-out panel would still take
        // taps; making it unclickable at alpha 0 stops it from starting the permission request.
        if (endAlpha == 0f) {
            mRlayoutRecordingRoot.setClickable(false);
        } else {
            mRlayoutRecordingRoot.setClickable(true);
        }
    }
    @Override
    protected void onDestroy() {
        // Unbinding after super clears the bound view fields; none of the later steps use them.
        super.onDestroy();
        if(mUnBinder!=null){
            mUnBinder.unbind();
        }
        releaseMediaPlayer();
        mExecutorService.shutdownNow();
        // The agent is destroyed only when present, and then nulled so it is not used again.
        if(mAIUIAgent!=null){
            mAIUIAgent.destroy();
            mAIUIAgent=null;
        }
    }
    private void requestPermissions() {
        // Asks for storage and audio recording together under code 2001; the outcome arrives in
        // dealPermissionsRequest.
        requestPermission(PERMISSION_REQUEST_CODE_SELECT_RECORD, new IPermissionSXYEnum.PERMISSION[]{IPermissionSXYEnum.PERMISSION.WRITE_EXTERNAL_STORAGE, IPermissionSXYEnum.PERMISSION.RECORD_AUDIO});
    }

    @Override
    public boolean dealPermissionsRequest(int requestCode, IPermissionSXYEnum.PERMISSION[] permissions, boolean[] grantResults) {
        // The base class sees the result before this override checks grantResults and reports the
        // request as handled.
        super.dealPermissionsRequest(requestCode, permissions, grantResults);
        isAllPermissionGranted(grantResults);
        return true;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both launch buttons are disabled after starting the next screen, which blocks a
            // second launch until onResume enables them again. The start call here takes content,
            // then lesson id, then name.
            case R.id.iv_recite:
                //听写
               ReciteTestSXYActivity.start(ReciteDetailsSXYActivity.this,mSelectContent,mLessonId,mLessonName);
                mIvRecite.setEnabled(false);
                mIvAudioPlayPause.setEnabled(false);
                break;
            case R.id.iv_audio_play_pause:
                //播放
                 RecitePlaySXYActivity.start(ReciteDetailsSXYActivity.this,mSelectContent,mLessonId,mLessonName);
                 mIvAudioPlayPause.setEnabled(false);
                 mIvRecite.setEnabled(false);
                break;
            case R.id.iv_eavesdrop:
                //偷听
                if (isEavesdrop==false){
                    isEavesdrop=true;
                    playEavesdrop();
                    //隐藏录音界面
                    setAlpha(1f, 0f);
                    //切换图片
                    mIvEavesdrop.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eavesdrop_stop));
                }else {
                    isEavesdrop=false;
                    stopEavesdrop();
                    setAlpha(0f, 1f);
                    mRlayoutRecordingRoot.setVisibility(View.VISIBLE);
                    //重新再切回来
                    mIvEavesdrop.setImageDrawable(getResources().getDrawable(R.mipmap.icon_eavesdrop));
                }
                break;
            case R.id.simpleBack:
                finish();
                break;
            case R.id.llayout_recording_root:
                //练识别
                requestPermissions();
                break;
        }
    }
    /**
     * 展示动画
     */
    private void stopEavesdrop() {
        // Each cloud starts one of its own heights off its edge (top at -1, bottom at +1 in
        // RELATIVE_TO_SELF units) and slides back to 0 over 500 ms.
        TranslateAnimation translateAnimationTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimationTop.setDuration(500);
        mIvCloudTop.startAnimation(translateAnimationTop);

        TranslateAnimation translateAnimationBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimationBottom.setDuration(500);
        mIvCloudBottom.startAnimation(translateAnimationBottom);

        // Makes the clouds visible again after playEavesdrop set them to GONE.
        mIvCloudTop.setVisibility(View.VISIBLE);
        mIvCloudBottom.setVisibility(View.VISIBLE);
    }
    /**
     * 隐藏动画
     */
    private void playEavesdrop() {
        // Reverse of stopEavesdrop: over 500 ms the top cloud moves up by its full height and the
        // bottom cloud moves down by its full height.
        TranslateAnimation translateAnimationTop = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimationTop.setDuration(500);
        mIvCloudTop.startAnimation(translateAnimationTop);

        TranslateAnimation translateAnimationBottom = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimationBottom.setDuration(500);
        mIvCloudBottom.startAnimation(translateAnimationBottom);

        // GONE takes the clouds out of the layout once their slide has been started.
        mIvCloudTop.setVisibility(View.GONE);
        mIvCloudBottom.setVisibility(View.GONE);
    }
    private void releaseMediaPlayer() {
        // The null check makes a second call do nothing, because the field is nulled after
        // release.
        if (mMediaPlayer != null) {
            // Reset and then release frees the player, and nulling the field keeps any later call
            // from reaching a released player.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected String getCustomTitle() {
        // Supplies no custom title to the base class; initAction fills the title view with the
        // lesson name instead.
        return null;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}
