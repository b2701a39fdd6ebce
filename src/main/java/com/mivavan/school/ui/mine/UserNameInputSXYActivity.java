/*
 * Lets the user type a user name and returns it to the calling screen. onCreate inflates the
 * layout and binds the views, then initAction sets up the header and registers the activity as the
 * click listener for back and save. Save accepts only trimmed text that is non-empty and at most
 * 11 characters, and shows a toast otherwise. Both back and a valid save go through backName,
 * which returns the trimmed text with RESULT_OK and closes the screen. onDestroy releases the
 * bindings.
 */
package com.mivavan.school.ui.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basic.common.base.BaseDataSXYActivity;
import basic.common.util.StrSXYUtil;
import basic.common.util.ToastSXYUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivavan.school.R;
import com.mivavan.school.config.ActionKeySXY;

import qiu.niorgai.StatusBarCompat;

public class UserNameInputSXYActivity extends BaseDataSXYActivity implements View.OnClickListener {

      @BindView(R.id.simpleBack)
      ImageView mIvback;
      @BindView(R.id.simpleTitle)
      TextView mTvTitle;
      @BindView(R.id.headerLayout)
      RelativeLayout mRlHeaderLayout;
      @BindView(R.id.view)
      View mView;
      @BindView(R.id.et_input_username)
      EditText mEtInputUsername;
      @BindView(R.id.tv_save)
      TextView mTvSave;
      @BindView(R.id.rl_top_bg)
      RelativeLayout mRlTopBg;
      private Unbinder mUnBinder;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_username_select);
          // Binding must follow setContentView so the ids exist, and must precede initAction,
          // which uses the bound fields.
          mUnBinder = ButterKnife.bind(this);
          initAction();
          // This runs after initAction's translucent status bar call, so it is applied on top of
          // that setting.
          StatusBarCompat.changeToLightStatusBar(this);
      }

      private void initAction() {
          mIvback.setOnClickListener(this);
          mTvTitle.setText("用户名");
          mTvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
          mView.setVisibility(View.GONE);

          // The header is given a transparent background, so the layout behind it shows through.
          mRlHeaderLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
          StatusBarCompat.translucentStatusBar(this, true);
          mTvSave.setOnClickListener(this);
      }

      @Override
      protected String getCustomTitle() {
          // No custom title is given; the header text is set in initAction instead.
          return null;
      }

      @Override
      protected boolean hasFragment() {
          return false;
      }

      @Override
      protected void onDestroy() {
          super.onDestroy();
          // The null check covers a destroy that happens before binding ever ran.
          if (mUnBinder != null) {
              mUnBinder.unbind();
          }
      }

      @Override
      public void onClick(View v) {
          switch (v.getId()) {
              // Back also goes through backName, so it returns whatever is typed, trimmed, with
              // RESULT_OK and skips the empty and length checks.
              case R.id.simpleBack:
                  backName();
                  break;
              case R.id.tv_save:
                  // Example: "  alice  " trims to "alice" (5 characters) and is returned; a
                  // 12-character name shows the length toast; blank or spaces-only input shows the
                  // prompt to enter a name.
                  if (!StrSXYUtil.isEmpty(mEtInputUsername.getText().toString().trim())) {
                      if (mEtInputUsername.getText().toString().trim().length() <= 11) {
                          backName();
                      } else {
                          ToastSXYUtil.show("用户名不得超过11位");
                      }
                  } else {
                      ToastSXYUtil.show("请输入用户名");
                  }
                  break;
          }
      }

      /***************************************
       * action
       *******************************************/

    private void backName() {
        // The caller reads the name from this result intent under ActionKeySXY.NAME.
        Intent intent = new Intent();
        intent.putExtra(ActionKeySXY.NAME, mEtInputUsername.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
