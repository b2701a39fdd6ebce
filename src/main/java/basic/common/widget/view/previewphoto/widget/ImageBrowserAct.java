/*
 * Full-screen swipeable viewer for images passed in the launching intent, either as ImageBean
 * objects or as plain URL strings. init builds the list and an ImageBrowserAdapter, and page
 * changes keep mPosition as an index into that list. A handler polls every REFRESH_DELAY ms to
 * keep the see-original button showing the original's size or its download percent. The button
 * starts or cancels an original download whose Glide target is kept in targetMap, delete rebuilds
 * the adapter, and going back returns the edited list to the caller.
 */
package basic.common.widget.view.previewphoto.widget;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import basic.common.base.BaseDataSXYActivity;
import basic.common.controller.UploadEntitySXYManager;
import basic.common.log.LoggerSXYUtil;
import basic.common.util.AndroidSysSXYUtil;
import basic.common.util.DFFileSXYUtil;
import basic.common.util.GlideSXYImgManager;
import basic.common.util.ImageSXYUtil;
import basic.common.util.OriginalPictureSXYManager;
import basic.common.widget.view.previewphoto.tools.PhotoViewAttacher;
import basic.common.widget.view.selectphoto.entity.ImageBean;
import basic.common.widget.view.selectphoto.view.PhotoTextView;
import basic.common.widget.view.selectphoto.view.ScrollViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.mivavan.school.R;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own listener for page changes, clicks and photo taps; the adapter forwards photo
 * taps here through setOnViewTapListener.
 */
public class ImageBrowserAct extends BaseDataSXYActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, PhotoViewAttacher.OnViewTapListener {

	/**
	 * 图片URL链接集合 key
	 */
	public static final String IMAGES_URLS = "images_urls";
	/**
	 * 图片本地路径集合
	 */
	public static final String IMAGES = "images";
	/**
	 * 当前页位置 key
	 */
	public static final String POSITION = "position";
	/**
	 * 是否删除
	 */
    public static final String ISDEL = "isdel";
    /**
     * Boolean extra read into isComment when the screen starts.
     */
    public static final String ISCOMMENT = "iscomment";

	/**
	 * 保存图片路径
	 */
	private static final String ALBUM_PATH = DFFileSXYUtil.getAidFolder() + "/save_img/";
	/**
	 * 命名
	 */
	private String fileName = "default_pic";
	/**
	 * 图片数据源
	 */
	protected List<ImageBean> imagesList;
	/**
	 * 图片浏览适配器
	 */
	private ImageBrowserAdapter mAdapter;
	/**
	 * 当前显示页码
	 */
	private int mPosition;
	/**
	 * 图片总数
	 */
	private int mTotal;
	/**
	 * viewpager
	 */
	private ScrollViewPager mSvpPager;
	/**
	 * 当前显示页码
	 */
	private PhotoTextView mPtvPage;

	private LinearLayout llTitle;
	private LinearLayout llBtm;
	private ImageView ivBack;
	private ImageView delete;// 删除
	private TextView tvMonth;
	private TextView tvhour;
	private TextView tvIndex;

	// 评论点赞
	private RelativeLayout rlCommentPraise;
	private TextView tvContent;
	private TextView tvComment;
	private TextView tvPraise;

	private TextView seeOriginalView;
	/**
	 * Polling handler created by initRefreshTask; each pass re-posts itself, so it runs as a loop
	 * until isAlive is false.
	 */
	private Handler refreshHandler;
	private static final int MSG_COPY_FILE = 20;
	/**
	 * Milliseconds between polling passes of refreshHandler.
	 */
	private static final long REFRESH_DELAY = 20;
	private ImageBrowserAct context;
	/**
	 * Cleared in onDestroy; the next polling pass then returns without re-posting, which ends the
	 * loop.
	 */
	private boolean isAlive = true;
	/**
	 * Maps a list index to the Glide target of the original download started for it, so
	 * pressSeeOriginalBtn can cancel that request later.
	 */
	private HashMap<Integer, Target> targetMap = new HashMap<Integer, Target>();
	/**
	 * Read from the ISDEL extra; when true, init shows the delete button.
	 */
	boolean isDel = false;
	boolean isComment = false;

	protected boolean canTitleBarShow = true;// 是否允许show标题栏。对不显示和隐藏动画的页面，设置为false。
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_image_browser);
		initView();
	}

	/**
	 * 保存图片路径的handler
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_COPY_FILE) {
				File tempFile = (File) msg.obj;

                // The album folder is created on the first save if it is missing.
                File album = new File(ALBUM_PATH);
                if (!album.exists()) {
                    album.mkdirs();
                }
				File destFile = new File(ALBUM_PATH + fileName);
				try {
					DFFileSXYUtil.copyfile(tempFile, destFile, true);
					// The media scanner broadcast makes the new file visible to gallery apps; a
					// failed copy skips it and only prints the stack trace.
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri uri = Uri.fromFile(new File(ALBUM_PATH + fileName));
					intent.setData(uri);
					sendBroadcast(intent);
					Toast.makeText(context, "图片保存于" + ALBUM_PATH + fileName, Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	private void seeOriginalBtnDisappear() {
		seeOriginalView.setVisibility(View.GONE);
	}

	/**
	 * 初始化界面UI和数据
	 */
	private void initView() {
		// context must be set first; the Glide calls and Toasts below use it.
		context = this;
        isDel = getIntent().getBooleanExtra(ISDEL, false);
        isComment = getIntent().getBooleanExtra(ISCOMMENT, false);
		// Views must be found before listeners are bound and before init fills them; the refresh
		// loop starts last because it reads imagesList and mPosition.
		initViews();
		initEvents();
		init();

		initRefreshTask();
	}

	/**
	 * 启动刷新任务
	 */
	private void initRefreshTask() {
		refreshHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (!isAlive) {
					return;
				}
				try {
					// checkOriginal sets the baseline visibility; the branches below then override
					// it and set the text.
					checkOriginal(mPosition);
					String imgPath = imagesList.get(mPosition).getPath();

					String originalPicUrl = OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imgPath);
					if (OriginalPictureSXYManager.getInstance().isDownloading(imgPath)) {
						seeOriginalView.setVisibility(View.VISIBLE);
						// The percent is tracked under the original's URL, which
						// pressSeeOriginalBtn registered through startDownload.
						int percent = UploadEntitySXYManager.getInstance().getDownloadingPercent(originalPicUrl);
						// At 100 the button is hidden and the manager is told the download
						// finished; below 100 the button shows the percent, e.g. "42%".
						if (percent == 100) {
							seeOriginalBtnDisappear();
							OriginalPictureSXYManager.getInstance().downloadComplete(imgPath);
						} else {
							seeOriginalView.setText(percent + "%");
						}
					} else if (!TextUtils.isEmpty(originalPicUrl) && !OriginalPictureSXYManager.getInstance().isOriginalPictureDownloaded(imgPath)) {
						seeOriginalView.setVisibility(View.VISIBLE);
						int fileSize = OriginalPictureSXYManager.getInstance().getOriginalPictureSize(imgPath);
						String fileSizeStr = AndroidSysSXYUtil.formatFileSize(fileSize);
						seeOriginalView.setText("查看原图(" + fileSizeStr + ")");
					} else {
						seeOriginalView.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				sendEmptyMessageDelayed(0, REFRESH_DELAY);
			}
		};
		// Starts the first pass at once; later passes follow every REFRESH_DELAY ms.
		refreshHandler.sendEmptyMessage(0);
	}

	/**
	 * find views
	 */
	protected void initViews() {
		mSvpPager = (ScrollViewPager) findViewById(R.id.imagebrowser_svp_pager);
		mPtvPage = (PhotoTextView) findViewById(R.id.imagebrowser_ptv_page);

        delete = (ImageView) findViewById(R.id.delete);
		llTitle = (LinearLayout) findViewById(R.id.back);
		// The title bar starts hidden; tapping a photo fades it in through changeTitleState.
		llTitle.setVisibility(View.GONE);
		llBtm = (LinearLayout) findViewById(R.id.ll_btm);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		tvMonth = (TextView) findViewById(R.id.tv_month);
		tvhour = (TextView) findViewById(R.id.tv_hour);
		tvIndex = (TextView) findViewById(R.id.tv_index);
		rlCommentPraise = (RelativeLayout) findViewById(R.id.rl_comment_praise);
		tvContent = (TextView) findViewById(R.id.tv_content);
		tvComment = (TextView) findViewById(R.id.iv_comment);
		tvPraise = (TextView) findViewById(R.id.iv_praise);

		seeOriginalView = (TextView) findViewById(R.id.see_original);
	}

	private void changeTitleState() {

		// Subclasses that set canTitleBarShow to false keep the title bar in its current state on
		// taps.
		if (!canTitleBarShow)return;

		// The current visibility decides the direction, so each tap flips the bar with a 500 ms
		// fade.
		if (llTitle.getVisibility() == View.GONE) {
			fadeIn();
		} else {
			fadeOut();
		}
	}

	private void fadeIn() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		alphaAnimation.setDuration(500);
		llTitle.setVisibility(View.VISIBLE);
		llTitle.startAnimation(alphaAnimation);
	}

	private void fadeOut() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
		alphaAnimation.setDuration(500);
		llTitle.setVisibility(View.GONE);
		llTitle.startAnimation(alphaAnimation);
	}

	/**
	 * 绑定监听器
	 */
	private void initEvents() {
		mSvpPager.setOnPageChangeListener(this);

        delete.setOnClickListener(this);
		llTitle.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		tvComment.setOnClickListener(this);
		tvPraise.setOnClickListener(this);

		seeOriginalView.setOnClickListener(this);
	}

	/**
	 * 图片保存
	 * 
	 * @param path
	 */
	protected void saveImg(final String path) {

		// The name is the current local time down to the second, followed by the extension
		// DFFileSXYUtil derives from the path.
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		String timeAndRandom = sdf.format(date);

		fileName = timeAndRandom + DFFileSXYUtil.getFileImageEndName(path);

		DownIMG(path);

	}

	private void DownIMG(String imgPath) {
		// Saves the downloaded original when there is one, otherwise the given path.
		String originalPicUrl = OriginalPictureSXYManager.getInstance().isOriginalPictureDownloaded(imgPath) ? OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imgPath) : imgPath;
		String formatedUrl = AndroidSysSXYUtil.formatPictureUrl(originalPicUrl);
		GlideSXYImgManager.getInstance().findInCacheOrDownload(context, formatedUrl, new SimpleTarget<File>() {
			@Override
			public void onResourceReady(File resource, Transition<? super File> transition) {
				// Glide hands back its cached file; if it has vanished, nothing is saved.
				if (!resource.exists()) {
					return;
				}
				final Message msg = new Message();
				msg.what = MSG_COPY_FILE;
				msg.obj = resource;
				// The copy is handed to handler instead of being done inside the Glide callback.
				handler.sendMessage(msg);
			}
		});
	}

	private void showTitleAndComment() {
		llTitle.setVisibility(View.VISIBLE);
	}

	private void hideTitleAndComment() {
		llTitle.setVisibility(View.GONE);
	}


	/**
	 * 初始化加载数据
	 */
	private void init() {

		// With no POSITION extra the viewer opens on the first image.
		mPosition = getIntent().getIntExtra(POSITION, 0);
		if(isDel) {
            delete.setVisibility(View.VISIBLE);
        }

		mPtvPage.setVisibility(View.GONE);
		// 判断是本地图片还是网络图片，然后在确定Adapter
		imagesList = (List<ImageBean>) getIntent().getSerializableExtra(IMAGES);
		if (imagesList == null) {
			ArrayList<String> urls = (ArrayList) getIntent().getSerializableExtra(IMAGES_URLS);
			if (urls != null) {
				imagesList = new ArrayList<ImageBean>();
				for (int i = 0; i < urls.size(); i++) {
					imagesList.add(new ImageBean(urls.get(i)));
				}
			}
		}


		if (imagesList != null) {
			mTotal = imagesList.size();
		}
		// Clamps a start position beyond the list, e.g. position 7 with 5 images becomes 4.
		if (mPosition > mTotal) {
			mPosition = mTotal - 1;
		}

		// With several images the adapter reports Integer.MAX_VALUE pages and maps each to
		// position % list size, so swiping wraps; the offscreen limit keeps one neighbour page
		// alive on each side.
		if (mTotal > 1) {
            tvIndex.setText((mPosition + 1) + "/" + mTotal);
			mPtvPage.setText((mPosition + 1) + "/" + mTotal);
			mAdapter = new ImageBrowserAdapter(this, imagesList);
			mSvpPager.setAdapter(mAdapter);
			mSvpPager.setOffscreenPageLimit(1);
			mSvpPager.setCurrentItem(mPosition,false);
		}
		// A single image gets the same adapter, which then reports exactly one page.
		if (mTotal == 1) {
			tvIndex.setText("1/1");
			mPtvPage.setText("1/1");
			mAdapter = new ImageBrowserAdapter(this, imagesList);
			mSvpPager.setAdapter(mAdapter);
			mSvpPager.setCurrentItem(mPosition,false);
		}

		// Done after both branches so taps on any page reach onViewTap.
		mAdapter.setOnViewTapListener(this);
	}

	/**
	 * ViewPager页码改变 监听
	 */
	public void onPageSelected(int position) {

		// Pager positions wrap, so the list index is the remainder: position 12 with 5 images
		// gives index 2 and the label "3/5".
		mPosition = position % mTotal;
		mPtvPage.setText((mPosition + 1) + "/" + mTotal);
		tvIndex.setText((mPosition + 1) + "/" + mTotal);
		checkOriginal(mPosition);
	}

	private void checkOriginal(int position) {
		// A null bean or one without an original path hides the button, as does an original that
		// is already downloaded.
		ImageBean imageBean = imagesList.get(position);
		if(imageBean == null || TextUtils.isEmpty(OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imageBean.getPath()))){
			seeOriginalView.setVisibility(View.GONE);
		} else {
			if (OriginalPictureSXYManager.getInstance().isOriginalPictureDownloaded(imageBean.getPath())){
				seeOriginalView.setVisibility(View.GONE);
			} else {
				seeOriginalView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.delete) {
			// The pager index wraps, so it is reduced to the list index first.
			mPosition = mSvpPager.getCurrentItem() % mTotal;
			// Example: 3 images with pager item 7 removes index 1, leaving 2 images, and the label
			// becomes "2/2".
			if (mPosition < imagesList.size()) {
				imagesList.remove(mPosition);
			}
			mTotal = imagesList.size();
			// Deleting the last image of the list moves back one, e.g. index 2 of 3 becomes index
			// 1 of 2.
			if (mPosition >= mTotal) {
				mPosition = mTotal - 1;
			}
			if (mTotal >= 1) {
				mPtvPage.setText((mPosition + 1) + "/" + mTotal);
				tvIndex.setText((mPosition + 1) + "/" + mTotal);
				// A fresh adapter is built rather than notifying the old one, so the tap listener
				// must be set again.
				mAdapter = new ImageBrowserAdapter(this, imagesList);
				mAdapter.setOnViewTapListener(this);
				mSvpPager.setAdapter(mAdapter);
				mSvpPager.setCurrentItem(mPosition,false);
			} else {
				// When the last image is deleted, the screen closes and returns the empty list.
				onBackPressed();
			}
		} else if (v.getId() == R.id.iv_back) {
			onBackPressed();
		} else if (v.getId() == R.id.iv_comment) {
			LoggerSXYUtil.show(getApplicationContext(), "comment");
		} else if (v.getId() == R.id.iv_praise) {
			LoggerSXYUtil.show(getApplicationContext(), "praise");
		} else if (v.getId() == R.id.see_original) {
			// 查看原图的btn
			pressSeeOriginalBtn();
		}
	}

	private void pressSeeOriginalBtn() {

		// mPosition is the list index, as kept by onPageSelected.
		String imgPath = imagesList.get(mPosition).getPath();
		if (OriginalPictureSXYManager.getInstance().isDownloading(imgPath)) {
			OriginalPictureSXYManager.getInstance().cancelDownloading(imgPath);
			// The target was stored under the same list index by downloadOriginalPic, so the Glide
			// request can be cancelled along with the manager's state.
			Target target = targetMap.remove(mPosition);
			GlideSXYImgManager.getInstance().cancelDownloading(this, target);
		} else {

			String originalUrl = OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imgPath);
			// Registering the URL lets the refresh loop read its download percent; marking the
			// path as downloading makes the next pass show that percent.
			UploadEntitySXYManager.getInstance().startDownload(originalUrl);

			OriginalPictureSXYManager.getInstance().startDownloading(imgPath);

			downloadOriginalPic(imgPath);
		}
	}

	private void downloadOriginalPic(final String imgPath) {
		String originalPicUrl = OriginalPictureSXYManager.getInstance().getOriginalPicturePath(imgPath);
		// The adapter caches views by raw pager position, so the current pager item is used here,
		// not mPosition.
		ImageView currentPhotoView = mAdapter.getPhotoViewByPosition(mSvpPager.getCurrentItem());
		// The original loads into an off-screen view sized like the visible page, and the result
		// is then moved into the visible photo view.
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(currentPhotoView.getWidth(), currentPhotoView.getHeight()));
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		Target target = GlideSXYImgManager.getInstance().showImg(context, imageView, originalPicUrl, null, new RequestListener() {
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
				// Failure clears the downloading state, so the refresh loop switches the button
				// back to the size label.
				LoggerSXYUtil.showSimplyToastMakeSureOnUIThread(context, "原图下载失败", Toast.LENGTH_SHORT);
				OriginalPictureSXYManager.getInstance().cancelDownloading(imgPath);
				return false;
			}

			@Override
			public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

				// Any drawable: an animated original decodes to a GIF drawable, not a bitmap.
				Drawable bd = (Drawable) resource;
				int width = bd.getIntrinsicWidth();
				int height = bd.getIntrinsicHeight();
				ImageSXYUtil.imageHwaAndScaleTypeAutoFix(context, currentPhotoView, width, height);
				currentPhotoView.setImageDrawable(bd);
				// Completion is marked on refreshHandler's thread, and only if the download was
				// not cancelled in the meantime.
				refreshHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!OriginalPictureSXYManager.getInstance().isDownloading(imgPath)) {
							return;
						}
						OriginalPictureSXYManager.getInstance().downloadComplete(imgPath);
					}
				});
				return false;
			}
		});
		// Kept so a second press of the button can cancel this request.
		targetMap.put(mPosition, target);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The result carries the list as it stands, including any deletions, under "M_LIST".
		intent.putExtra("M_LIST", (Serializable) imagesList);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the polling loop at its next pass.
		isAlive = false;
		GlideSXYImgManager.getInstance().clearMemoryCache(this);
	}

	@Override
	public void onViewTap(View view, float x, float y) {

		changeTitleState();
	}

	@Override
	protected boolean hasFragment() {
		return false;
	}

	@Override
	protected String getCustomTitle() {
		return null;
	}

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
