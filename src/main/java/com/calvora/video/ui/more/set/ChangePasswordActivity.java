/*
 * Lets the user change the login password for the account typed on screen. Each password field
 * shows its clear icon only while it holds text. Submit runs a fixed chain of local checks and
 * then sends the old and new passwords to ApiService.changePassword. The checks stop at the first
 * failure with a toast, in this order: all four fields filled, new password differs from the
 * current one, both new entries match, at most 32 characters, and at least one letter and one
 * digit. The request runs on the io scheduler and its result is handled on the main thread, where
 * success closes the activity.
 */
package com.calvora.video.ui.more.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.ArmsUtils;
import com.calvora.base.api.ApiService;
import com.calvora.base.arouter.RouterPath;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.entity.ChangePasswordRequest;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.base.util.ToastUtil;
import com.calvora.video.R;
import com.calvora.video.ui.USSBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@Route(path = RouterPath.VMS.USER_PWD_CHANGE)
public class ChangePasswordActivity extends USSBaseActivity implements View.OnClickListener {

  /**
   * Read only on submit, where its trimmed text becomes the first argument of changePassword.
   */
  private EditText mEtAccount;
  private EditText mEtCurrentPsw;
  private EditText mEtNewPsw;
  private EditText mEtNewPswAgain;
  private TextView mTvSubmit;
  private ImageView mImgClearCurrentPsw;
  private ImageView mImgClearNewPsw;
  private ImageView mImgClearNewPswAgain;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);

    initView();
  }

  private void initView() {
    mEtAccount = findViewById(R.id.et_account);
    mEtCurrentPsw = findViewById(R.id.et_current_psw);
    mEtNewPsw = findViewById(R.id.et_new_psw);
    mEtNewPswAgain = findViewById(R.id.et_new_psw_again);
    mImgClearCurrentPsw = findViewById(R.id.img_clear_current_psw);
    mImgClearNewPsw = findViewById(R.id.img_clear_new_psw);
    mImgClearNewPswAgain = findViewById(R.id.img_clear_new_psw_again);
    mTvSubmit = findViewById(R.id.tv_submit);
    mTvSubmit.setTextColor(ArmsUtils.getColor(ChangePasswordActivity.this, R.color.white));

    mImgClearCurrentPsw.setOnClickListener(this);
    mImgClearNewPsw.setOnClickListener(this);
    mImgClearNewPswAgain.setOnClickListener(this);
    mTvSubmit.setOnClickListener(this);

    // Only afterTextChanged does any work. All three watchers follow the same pattern, setting
    // each field's clear icon to GONE when the field is empty and VISIBLE otherwise.
    mEtCurrentPsw.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(mEtCurrentPsw.getText().toString());
        mImgClearCurrentPsw.setVisibility(empty ? View.GONE : View.VISIBLE);
      }
    });

    mEtNewPsw.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(mEtNewPsw.getText().toString());
        mImgClearNewPsw.setVisibility(empty ? View.GONE : View.VISIBLE);
      }
    });

    mEtNewPswAgain.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(mEtNewPswAgain.getText().toString());
        mImgClearNewPswAgain.setVisibility(empty ? View.GONE : View.VISIBLE);
      }
    });
  }

  @Override
  public void onClick(View view) {
    int i = view.getId();
    if (i == R.id.img_clear_current_psw) {
      // Clearing with setText("") fires this field's watcher, which then hides the same clear
      // icon.
      mEtCurrentPsw.setText("");

    } else if (i == R.id.img_clear_new_psw) {
      mEtNewPsw.setText("");

    } else if (i == R.id.img_clear_new_psw_again) {
      mEtNewPswAgain.setText("");

    } else if (i == R.id.tv_submit) {
      // This check uses the untrimmed text, while the request below trims it.
      if (TextUtils.isEmpty(mEtAccount.getText().toString())) {
        Toast.makeText(ChangePasswordActivity.this, "当前用户名为空", Toast.LENGTH_SHORT).show();
        return;
      }
      if (TextUtils.isEmpty(mEtCurrentPsw.getText().toString())) {
        Toast.makeText(ChangePasswordActivity.this, "当前登录密码为空", Toast.LENGTH_SHORT).show();
        return;
      }
      if (TextUtils.isEmpty(mEtNewPsw.getText().toString())) {
        Toast.makeText(ChangePasswordActivity.this, "新的登录密码为空", Toast.LENGTH_SHORT).show();
        return;
      }
      if (TextUtils.isEmpty(mEtNewPswAgain.getText().toString())) {
        Toast.makeText(ChangePasswordActivity.this, "确认登录密码为空", Toast.LENGTH_SHORT).show();
        return;
      }
      // Runs before the confirmation match, so reusing the current password is reported as a
      // repeat even when the confirmation differs.
      if (mEtCurrentPsw.getText().toString().equals(mEtNewPsw.getText().toString())) {
        Toast.makeText(ChangePasswordActivity.this, "原登录密码与新密码重复", Toast.LENGTH_SHORT).show();
        return;
      }
      if (!mEtNewPsw.getText().toString().equals(mEtNewPswAgain.getText().toString())) {
        Toast.makeText(ChangePasswordActivity.this, "请确保两次输入的新密码一致", Toast.LENGTH_SHORT).show();
        return;
      }
      // Checks the character count of the new password: 32 passes and 33 is rejected. The
      // confirmation already equals it at this point, so it needs no separate check.
      if (mEtNewPsw.getText().toString().length() > 32) {
        Toast.makeText(ChangePasswordActivity.this, "密码长度不得超过32位", Toast.LENGTH_SHORT).show();
        return;
      }
      // Each pattern needs only one matching character anywhere. "abc123" passes, "abcdef" fails
      // the digit test, "123456" fails the letter test, and "a1!" passes, so symbols are allowed
      // and the shortest accepted password has two characters.
      if (!mEtNewPsw.getText().toString().matches(".*[0-9].*") || !mEtNewPsw.getText().toString().matches(".*[a-zA-Z].*")) {
        Toast.makeText(ChangePasswordActivity.this, "密码至少含有1位字母和1位数字，可以有特殊字符", Toast.LENGTH_SHORT).show();
        return;
      }
      ApiService apiService = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
          .obtainRetrofitService(ApiService.class);
      RxErrorHandler errorHandler = ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();
      // Both passwords are sent untrimmed, exactly as typed.
      ChangePasswordRequest request = new ChangePasswordRequest();
      request.setNewPassword(mEtNewPsw.getText().toString());
      request.setOldPassword(mEtCurrentPsw.getText().toString());
      apiService.changePassword(mEtAccount.getText().toString().trim(), request)
          .retryWhen(new RetryWithDelay(0, 1))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new AppErrorHandleSubscriber<BaseResponse>(errorHandler) {
            @Override
            public void doNext(BaseResponse response) {
              finish();
              ToastUtil.showShortToast("密码修改成功");
            }
          });
    }
  }
}
