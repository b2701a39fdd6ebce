/*
 * Drives the "mine" page list: a single profile header row followed by one row per course, chosen
 * by the type of each list element. getItemViewType writes the shared mType field, and
 * onCreateViewHolder and the MineContentViewHolder constructor then read it to pick the layout and
 * the views to look up. RecyclerView asks for a position's type before it creates a holder for
 * that position, which keeps these calls in step. onBindViewHolder fills the header from the
 * logged-in user's cached info and fills course rows from their bean. Taps are passed to an
 * OnItemSelectListener set by the host, or start a login or detail screen directly.
 */
package com.mivavan.school.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageUrlSXYUtil;
import basic.common.util.SharedPreferencesSXYUtils;
import basic.common.util.StrSXYUtil;
import basic.common.util.Util;
import basic.common.widget.image.CircularImage;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mivavan.school.R;
import com.mivavan.school.model.manager.UserSXYModel;
import com.mivavan.school.model.mine.MineCourseListSXYBean;
import com.mivavan.school.model.user.UserSXYInfo;
import com.mivavan.school.ui.homepage.reading.ui.MyReadingSXYActivity;
import com.mivavan.school.ui.user.LoginSXYActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MineContentSXYAdapter extends RecyclerView.Adapter<MineContentSXYAdapter.MineContentViewHolder> {
    /**
     * Used to inflate layouts, load resources, read shared preferences and start activities, so it
     * must be able to start activities.
     */
    private Context mContext;
    /**
     * Holds mixed elements: the String "top" marks the header and MyCourseOrderCollectListBean
     * elements are course rows. The list is read, not copied, so changes by the caller show up on
     * the next layout pass.
     */
    private List mList;
    /**
     * Holds the most recently inflated row view and is shared across onCreateViewHolder calls.
     */
    private View view;
    /**
     * Stays null until setOnItemSelectListener is called. Most handlers check for null before
     * using it.
     */
    private OnItemSelectListener onItemSelectListener;
    /**
     * Written by getItemViewType and read by onCreateViewHolder and the ViewHolder constructor.
     * The value 1 (header) is used until the first call. onBindViewHolder uses the holder's type.
     */
    private int mType = 1;
    /**
     * View type codes: 1 is the header row and 2 is a course row. mType only ever holds one of
     * these two values.
     */
    private int MTOPTYPE = 1;
    private int MBOTTOMTYPE = 2;
    private int LIVE_IS_DOING = 1;



    /**
     * The list is stored as given. Its element types decide each row's view type.
     */
    public MineContentSXYAdapter(Context mContext, List mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Ignores viewType and branches on mType, which getItemViewType set just before for the
     * position being created. Because mType is only ever 1 or 2, one of the two branches always
     * returns.
     */
    @NonNull
    @Override
    public MineContentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (mType == MTOPTYPE) {
            // Inflated without a parent, so the header layout's root layout params are not
            // resolved against the RecyclerView.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_top, null, false);
            return new MineContentViewHolder(view);
        } else if(mType == MBOTTOMTYPE){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_course, null, false);
            return new MineContentViewHolder(view);
        }

        return new MineContentViewHolder(view);
    }

    /**
     * Branches on the holder's own view type rather than mType, because RecyclerView may bind a
     * recycled holder after getItemViewType has run for other positions.
     */
    @Override
    public void onBindViewHolder(@NonNull MineContentViewHolder holder, int i) {
        if (holder.getItemViewType() == MTOPTYPE) {
            // Read once per bind. A null result is treated as the logged-out state in the branch
            // below.
            UserSXYInfo userInfo = UserSXYModel.getUserInfo();
            // Login state is checked at tap time, so a tap after logging in opens the edit screen
            // even without a rebind.
            holder.sIvSettings.setOnClickListener(view -> {
                if(!UserSXYModel.isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginSXYActivity.class));
                }else{
                    mContext.startActivity(new Intent(mContext, MineInfoEditSXYActivity.class));
                }
            });
            // Loads the default avatar first so a recycled header never shows an earlier user's
            // picture. A user's own head image replaces it further down.
            GlideSXYImgManager.getInstance().showImg(mContext, holder.sCircularImage, R.mipmap.default_head);
            //未开通会员
            holder.sIvCordType.setVisibility(View.GONE);
            // Logged-in layout: the login prompt is hidden and the gold/experience strip is shown.
            if (userInfo != null) {
                holder.sLlNoLogin.setVisibility(View.GONE);
                holder.sLlGoldExp.setVisibility(View.VISIBLE);
                // A member flag of 1 makes the card badge and all three VIP texts visible. Any
                // other value takes the non-member styling in the else branch.
                if (userInfo.getIsMember() == 1) {
                    holder.sIvCordType.setVisibility(View.VISIBLE);
                    holder.sTvVipMore.setVisibility(View.VISIBLE);
                    holder.sTvVipDes.setVisibility(View.VISIBLE);
                    holder.sTvVipContent.setVisibility(View.VISIBLE);
                    //月
                    if (userInfo.getCategory() == 1) {
                        // Categories 1, 2 and 4 each choose their own badge, banner background,
                        // title, text colours and "more" button. Any other category changes only
                        // visibility, so a recycled holder keeps whatever styling it had before.
                        holder.sIvCordType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_month_card));
                        holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_month_vip));
                        holder.sTvVipDes.setText("尊贵的月卡会员");
                        holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_8C6B37));
                        holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_month_vip_more));
                        holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_B3925F));
                        //半年
                    } else if (userInfo.getCategory() == 2) {
                        holder.sIvCordType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_half_a_year_card));
                        holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_half_a_year_vip));
                        holder.sTvVipDes.setText("尊贵的半年卡会员");
                        holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_205A9D));
                        holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_half_a_year_vip_more));
                        holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_3579CB));
                        //年
                    } else if (userInfo.getCategory() == 4) {
                        holder.sIvCordType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_year_card));
                        holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_year_vip));
                        holder.sTvVipDes.setText("尊贵的年卡会员");
                        holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_80520A));
                        holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_year_vip_more));
                        holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_C29236));
                    }
                    // Counts whole days since the VIP begin time. Integer division truncates, so a
                    // start 3 days and 20 hours ago shows 3, and a start less than a day ago shows
                    // 0.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // The begin time must match yyyy-MM-dd HH:mm:ss, and the current time is
                        // compared in the device's default time zone.
                        long startTime = dateFormat.parse(userInfo.getVipInfo().getBeginTime()).getTime();
                        int day = (int) ((System.currentTimeMillis() - startTime) / (1000 * 60 * 60 * 24));
                        holder.sTvVipContent.setText("已开通" + day + "天");
                    } catch (ParseException e) {
                        // On a parse failure the day-count text is not set, so the view keeps its
                        // previous content.
                        e.printStackTrace();
                    }
                } else {
                    // Non-member styling hides the card badge but still shows the "more" button,
                    // which opens the purchase screen.
                    holder.sRlVip.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_no_vip));
                    holder.sTvVipDes.setText("VIP会员专享福利");
                    holder.sTvVipDes.setTextColor(mContext.getResources().getColor(R.color.color_71758c));
                    holder.sTvVipContent.setText("解锁全部功能");
                    holder.sTvVipContent.setTextColor(mContext.getResources().getColor(R.color.color_9095ab));
                    holder.sTvVipMore.setVisibility(View.VISIBLE);
                    holder.sTvVipDes.setVisibility(View.VISIBLE);
                    holder.sTvVipContent.setVisibility(View.VISIBLE);
                    holder.sTvVipMore.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_no_vip_more));
                    holder.sIvCordType.setVisibility(View.GONE);
                }
                // An empty head URL falls back to the bundled default header image. Otherwise the
                // formatted URL is loaded with a placeholder and an error image.
                String headurl = userInfo.getHeadurl();
                if (!StrSXYUtil.isEmpty(headurl)) {
                    GlideSXYImgManager.getInstance().showImg(mContext, holder.sCircularImage, ImageUrlSXYUtil.formatPictureUrl(headurl),
                            R.drawable.bg_game_logo_white,
                            R.drawable.bg_game_logo_white);
                } else {
                    holder.sCircularImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.default_header2));
                }
                // Level and gold are appended to strings, so numbers show as plain digits, for
                // example level 5 becomes "5级".
                holder.sTvName.setText(userInfo.getUsername());
                holder.sTvGradeSchool.setText(Util.getGrade(userInfo.getGrade()));
                holder.sTvGrade.setText(userInfo.getLevel() + "级");
                holder.sTvGold.setText(userInfo.getGold() + "");
            } else {
                // No cached user info: the login prompt is shown and the gold/experience strip is
                // hidden.
                holder.sLlNoLogin.setVisibility(View.VISIBLE);
                holder.sLlGoldExp.setVisibility(View.GONE);
            }
            //查看会员详情
            holder.sTvVipMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked when tapped, but userInfo is the value captured at bind
                    // time. Members open the member center with their VIP type passed as "mType";
                    // everyone else goes to the purchase screen.
                    if (!UserSXYModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginSXYActivity.class));
                        return;
                    }
                    if (userInfo.getIsMember() == 1) {
                        mContext.startActivity(new Intent(mContext, MemberCenterSXYActivity.class).putExtra("mType",userInfo.getVipInfo().getVipType()));
                    } else {
                        mContext.startActivity(new Intent(mContext, VipBuySXYActivity.class));
                    }
                }
            });
            holder.tvCourseTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            /**
             * 点击头部 未登录状态，点击登录
             */
            holder.sLlNoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens login only while still logged out, so a tap after logging in without a
                    // rebind does nothing.
                    if (!UserSXYModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginSXYActivity.class));
                    }
                }
            });

            /**
             * 我的阅卷
             */

            holder.sRlReading.setOnClickListener(view -> {
                // Forwarded to the host through the listener. Nothing happens while no listener is
                // set.
                if (onItemSelectListener != null) {
                    onItemSelectListener.jumpReadingMain();
                }
            });
            holder.sTvErrorBook.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.jumpMisTakes();
                }
            });
            holder.sTvMessage.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.jumpMessage();
                }
            });
            /**
             * 跳转至俱乐部卡
             */
            holder.sTvClubCard.setOnClickListener(view -> {
                // Requires login before opening the club card exchange screen.
                if (!UserSXYModel.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginSXYActivity.class));
                }else {
                    mContext.startActivity(new Intent(mContext, ClubCardExchangeSXYActivity.class));
                }

            });
            /**
             * 订单管理
             */
            holder.sTvOrderManage.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.jumpOrderFormManager();
                }

            });
            /**
             * s已购课程
             */
            holder.sTvPurchased.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    // Both tab views are passed so the host can restyle them as a pair when
                    // switching between purchased and collected courses.
                    onItemSelectListener.setClickPurchased(holder.sTvPurchased, holder.sTvCollected);
                }
            });
            /**
             * 已收藏课程
             */
            holder.sTvCollected.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.setClickCollected(holder.sTvPurchased, holder.sTvCollected);
                }
            });
            /**
             * 头像
             */
            holder.sCircularImage.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.changeHeadImg();
                }

            });
            /**
             * 点击去阅读
             */
            holder.sRlReadingSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserSXYModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginSXYActivity.class));
                    } else {
                        // Same login gate as the other entries, then opens the reading screen
                        // through its static start helper.
                        MyReadingSXYActivity.start(mContext);
                    }
                }
            });

            // The header being bound is itself in the list, so a size of one means there are no
            // course rows. The empty-state panel is then shown, and its button asks the host to
            // finish the activity.
            if (mList.size() == 1) {
                holder.sLlEmpty.setVisibility(View.VISIBLE);
                holder.sTvLookCourse.setOnClickListener(view -> {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.finishActivity();
                    }
                });
            } else {
                holder.sLlEmpty.setVisibility(View.GONE);
            }
            //客服帮助
            holder.sTvKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UserSXYModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginSXYActivity.class));
                    } else if (onItemSelectListener != null) {
                        onItemSelectListener.jumpService();
                    }
                }
            });
            /**
             * 年级
             */
            holder.mRlGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Called without a null check, so setOnItemSelectListener must run before the
                    // user can tap grade or gold.
                    onItemSelectListener.jumpGrade();
                }
            });
            /**
             * 金币
             */
            holder.mRlGold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemSelectListener.jumpGold();
                }
            });
            // The header item is in the list while it is bound, so this condition always holds
            // here.
            if(mList.size()>=1){
                // The invite banner is shown only when the "mine_ad" preference string is
                // non-empty. Its '#'-separated parts are read by index, so the string must have at
                // least three parts or indexing throws.
                if(StrSXYUtil.isEmpty(SharedPreferencesSXYUtils.getString(mContext,"mine_ad_sp","mine_ad"))){
                    holder.sIvInviteFriends.setVisibility(View.GONE);

                }else {
                    // Part 2 of the preference string is the banner image. For "a#b#c", "c" is
                    // formatted as the picture URL and loaded.
                    holder.sIvInviteFriends.setVisibility(View.VISIBLE);
                    //Glide加载图片的
                    GlideSXYImgManager.getInstance().showImg(mContext, holder.sIvInviteFriends, ImageUrlSXYUtil.formatPictureUrl(SharedPreferencesSXYUtils.getString(mContext ,"mine_ad_sp","mine_ad").split("#")[2]),
                            R.drawable.bg_game_logo_white,
                            R.drawable.bg_game_logo_white);
                }
                //跳转邀请好友
                holder.sIvInviteFriends.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemSelectListener!=null){
                            // Re-reads the preference at tap time. For "a#b#c" it calls
                            // jumpInviteFriends with id "b" and url "a", matching the parameter
                            // order.
                            onItemSelectListener.jumpInviteFriends(SharedPreferencesSXYUtils.getString(mContext ,"mine_ad_sp","mine_ad").split("#")[1],SharedPreferencesSXYUtils.getString(mContext ,"mine_ad_sp","mine_ad").split("#")[0]);
                        }
                    }
                });
            }

        } else if (holder.getItemViewType() == MBOTTOMTYPE){
            // This cast holds because only bean elements are given type 2 by getItemViewType.
            MineCourseListSXYBean.MyCourseOrderCollectListBean list = (MineCourseListSXYBean.MyCourseOrderCollectListBean) mList.get(i);
            holder.sTvNameBottom.setText(list.getTitle());
            // isLive 0 hides the live tag and 1 sets its text. Whether the tag is visible is
            // decided again in the purchase branches below.
            if(list.getIsLive() == 0){
                holder.sTvLive.setVisibility(View.GONE);
            }else if (list.getIsLive() == 1){
                holder.sTvLive.setText(mContext.getString(R.string.live_is_doing));

            }

            holder.sBtnReading.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    // Passes the bound position i along with the course identifiers. The position
                    // is the one at bind time.
                    onItemSelectListener.jumpRaeading(list.getTitle(),list.getId(),list.getExmsg(), list.getCbid(),i);

                }
            });
            //跳转详情页面
            holder.sLlContainer.setOnClickListener(view -> {
                if (onItemSelectListener != null) {
                    // A course whose purchase flag is 1 opens reading directly. Any other course
                    // opens details, which receive the title twice, the child ids, the course id
                    // and the record flag.
                    if(list.isIsbuy() == 1){
                        onItemSelectListener.jumpRaeading(list.getTitle(),list.getId(),list.getExmsg(),list.getCbid(),i);
                    }else {
                        onItemSelectListener.jumpCourseDetails(list.getTitle(),list.getChildIds(),list.getTitle(),list.getId(),list.getIsRecord());
                    }
                }
            });
           // Both purchase branches below set the go-learn button's visibility again, so the
           // purchase state decides its final visibility.
           if(list.isVisibleGoLearn()){
               holder.sBtnReading.setVisibility(View.VISIBLE);
           }else {
               holder.sBtnReading.setVisibility(View.GONE);
           }

            // Bought courses show the validity from pay time to expiration date, in the form
            // "课程有效期：<pay>-<expiry>".
            if(list.isIsbuy() == 1){
                holder.sBtnReading.setVisibility(View.VISIBLE);
                holder.sTvValidity.setText("课程有效期："+list.getPayTime()+"-"+list.getExpirationDate());
                if(list.getIsLive() == 1){
                    holder.sTvLive.setVisibility(View.VISIBLE);
                }else {
                    holder.sTvLive.setVisibility(View.GONE);

                }
            }else {
                holder.sBtnReading.setVisibility(View.GONE);
                // For unbought courses the validity range depends on isLive: 1 and 2 use the live
                // start and end times (only 1 shows the live tag), and 0 uses the course start and
                // end times. Other values leave the validity text unchanged from a recycled row.
                if(list.getIsLive() == 1){
                    //正在直播
                    holder.sTvLive.setVisibility(View.VISIBLE);
                    holder.sTvValidity.setText("课程有效期："+list.getLiveStartTime()+"-"+list.getLiveEndTime());

                }else if(list.getIsLive() == 2){
                    holder.sTvLive.setVisibility(View.GONE);
                    holder.sTvValidity.setText("课程有效期："+list.getLiveStartTime()+"-"+list.getLiveEndTime());
                }else if(list.getIsLive() == 0){
                        //录播正常情况
                       holder.sTvLive.setVisibility(View.GONE);
                       holder.sTvValidity.setText("课程有效期："+list.getCourseStartTime()+"-"+list.getCourseEndTime());

                    }
            }
            // The cover URL is passed as stored, without the URL formatting applied to head and
            // banner images.
            GlideSXYImgManager.getInstance().showImg(mContext, holder.sIvImage, list.getCoverImg(),
                    R.drawable.bg_game_logo_white,
                    R.drawable.bg_game_logo_white);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for ["top", beanA, beanB] this returns 1, 2, 2. An element that is neither
        // "top" nor a bean returns whatever mType the previous call left.
        if (mList.get(position) instanceof String && "top".equals((mList.get(position)))) {
            mType = MTOPTYPE;
        }else if(mList.get(position) instanceof MineCourseListSXYBean.MyCourseOrderCollectListBean){
            mType = MBOTTOMTYPE;
        }
        // Side effect: the assignment above is what onCreateViewHolder and the holder constructor
        // read next.
        return mType;
    }

    @Override
    public int getItemCount() {
        // Counts the header element along with the course rows.
        return mList.size();
    }
    /**
     * Holds the views of either row layout. Only the group matching mType at construction is
     * looked up; the fields of the other group stay null.
     */
    public class MineContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView sIvInviteFriends;
        private LinearLayout sLlNoLogin;
        private LinearLayout sLlGoldExp;
        private CircularImage sCircularImage;
        private ImageView sIvCordType;
        private RelativeLayout sRlVip;
        private TextView sTvVipDes;
        private TextView sTvVipContent;
        private TextView sTvVipMore;
        private TextView sTvKefu;
        private ImageView sIvSettings;
        private TextView sTvName;
        private TextView sTvGradeSchool;
        private TextView sTvGrade;
        private TextView sTvGold;
        private RelativeLayout sRlReading;
        private TextView sTvErrorBook;
        private TextView sTvMessage;
        private TextView sTvClubCard;
        private TextView sTvOrderManage;
        private TextView sTvPurchased;
        private TextView sTvCollected;
        private LinearLayout sLlEmpty;
        private TextView sTvLookCourse;
        private RelativeLayout mRlGrade;
        private RelativeLayout mRlGold;
        private TextView sRlReadingSecond;
        private TextView tvCourseTitle;
        private LinearLayout sLlContainer;
        private RoundedImageView sIvImage;
        private TextView sTvLive;
        private TextView sTvNameBottom;
        private TextView sTvData;
        private TextView sTvValidity;
        private Button sBtnReading;

        public MineContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Reads mType rather than a constructor argument, so a holder must be built straight
            // after getItemViewType for its own position.
            if (mType == MTOPTYPE) {
                sIvInviteFriends = itemView.findViewById(R.id.iv_invite_friends);
                sLlNoLogin = itemView.findViewById(R.id.ll_no_login);
                sLlGoldExp = itemView.findViewById(R.id.ll_gold_exp);
                sCircularImage = itemView.findViewById(R.id.ci_icon);
                sIvCordType = itemView.findViewById(R.id.iv_cord_type);
                sRlVip = itemView.findViewById(R.id.rl_vip);
                sTvVipDes = itemView.findViewById(R.id.tv_vip_des);
                sTvVipContent = itemView.findViewById(R.id.tv_vip_content);
                sTvVipMore = itemView.findViewById(R.id.tv_vip_more);
                sTvKefu = itemView.findViewById(R.id.tv_kefu);
                sIvSettings = itemView.findViewById(R.id.iv_settings);
                sTvName = itemView.findViewById(R.id.tv_name);
                sTvGradeSchool = itemView.findViewById(R.id.tv_grade_school);
                sTvGrade = itemView.findViewById(R.id.tv_grade);
                sTvGold = itemView.findViewById(R.id.tv_gold);
                sRlReading = itemView.findViewById(R.id.rl_reading);
                sTvErrorBook = itemView.findViewById(R.id.tv_error_book);
                sTvMessage = itemView.findViewById(R.id.tv_message);
                sTvClubCard = itemView.findViewById(R.id.tv_club_card);
                sTvOrderManage = itemView.findViewById(R.id.tv_order_manage);
                sTvPurchased = itemView.findViewById(R.id.tv_purchased);
                sTvCollected = itemView.findViewById(R.id.tv_collected);
                sLlEmpty = itemView.findViewById(R.id.ll_empty);
                sTvLookCourse = itemView.findViewById(R.id.tv_look_course);
                mRlGrade = itemView.findViewById(R.id.rl_grade);
                mRlGold = itemView.findViewById(R.id.rl_gold);
                sRlReadingSecond = itemView.findViewById(R.id.tv_reading);
                tvCourseTitle = itemView.findViewById(R.id.tv_course_title);

            } else if (mType == MBOTTOMTYPE){
                sLlContainer = itemView.findViewById(R.id.container);
                sIvImage = itemView.findViewById(R.id.iv_image);
                sTvLive = itemView.findViewById(R.id.tv_live);
                // Both layouts use the id tv_name. In course rows it maps to sTvNameBottom, and in
                // the header it maps to sTvName.
                sTvNameBottom = itemView.findViewById(R.id.tv_name);
                sTvData = itemView.findViewById(R.id.tv_date);
                sTvValidity = itemView.findViewById(R.id.tv_validity);
                sBtnReading = itemView.findViewById(R.id.btn_reading);
            }
        }
    }
    //接口回调
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        // Replaces any earlier listener. Rows bound before this call read the field at tap time,
        // so they use the new listener.
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * Callbacks through which the host activity handles navigation and tab switching for taps in
     * both row types.
     */
    public interface OnItemSelectListener {
        void changeHeadImg();

        void jumpMessage();

        void jumpMisTakes();

        void jumpReadingMain();

        void jumpOrderFormManager();

        /**
         * Receives the title twice (as title and titleName), then the child ids, the course id as
         * bid, and the record flag.
         */
        void jumpCourseDetails(String title,String childIds,String titleName,int bid,int isRecord);

        void setClickPurchased(TextView sTvPurchased, TextView sTvCollected);


        void setClickCollected(TextView sTvPurchased, TextView sTvCollected);

        /**
         * Receives the course title, id, exmsg, cbid and the adapter position captured at bind
         * time.
         */
        void jumpRaeading(String title,int id,String exmsg, int cbid,int position);

        void finishActivity();

        void jumpGrade();

        void jumpGold();

        /**
         * Receives part 1 of the "mine_ad" preference as id and part 0 as url.
         */
        void jumpInviteFriends(String id,String url);

        void jumpService();


    }
}
