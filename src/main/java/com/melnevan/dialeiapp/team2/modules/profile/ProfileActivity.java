/*
 * Personal profile screen. initData binds the title and one labeled row per field and registers
 * taps on the editable rows. onResume asks the presenter to load the profile every time the screen
 * returns, and the IProfileView setters below write the values into the rows. Taps either open a
 * picker here, for avatar, sex and birthday, or hand off to presenter methods. The avatar is
 * copied from the chosen content into a cache file before its path goes to the presenter.
 */
package com.melnevan.dialeiapp.team2.modules.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalnotra.easyuse.base.mark.BuiCallback;
import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TextWithArrowBlockView;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.profile.presenter.ProfilePresenter;
import com.melnevan.dialeiapp.team2.modules.profile.view.IProfileView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 个人资料
 */
public class ProfileActivity extends TBaseActivity implements IProfileView, View.OnClickListener {

    /**
     * Request code that onActivityResult checks so it only handles the image-picker result.
     */
    private static final int REQUEST_AVATOR = 1;
    /**
     * Index = member level - 1; setLevel maps any out-of-range level to index 0.
     */
    private static final String[] LEVELS = {"普通用户", "VIP用户", "加盟商", "代理商", "合伙人"};
    /**
     * Index = sex code: 0 unset, 1 and 2 the two sexes; setSex and the sex picker both rely on
     * this order.
     */
    private static final String[] SEXES = {"未设置", "男", "女"};

    /**
     * Created at field initialization with this, before onCreate, so the presenter must not touch
     * views in its constructor.
     */
    private ProfilePresenter mPresenter = new ProfilePresenter(this);

    private ImageView mAvator;
    private TextWithArrowBlockView mNickName;
    private TextWithArrowBlockView mTrueName;
    private TextWithArrowBlockView mSex;
    private TextWithArrowBlockView mBirthday;
    private TextWithArrowBlockView mMail;
    private TextWithArrowBlockView mPhone;
    private TextWithArrowBlockView mLevel;
    private TextWithArrowBlockView mIdCard;
    /**
     * Raw birthday text, kept so selectBirthday can preselect the current date.
     */
    private String mBirthdayValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initData() {
        TitleBlockView title = find(R.id.ap_title);
        title.setTitle("个人资料");
        title.setMoreIcon(-1);
        title.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {

            }
        });
        mAvator = find(R.id.ap_avator);
        mNickName = row(R.id.ap_nickname, "昵称");
        mTrueName = row(R.id.ap_truename, "真实姓名");
        mSex = row(R.id.ap_sex, "性别");
        mBirthday = row(R.id.ap_birthday, "生日");
        mMail = row(R.id.ap_mail, "邮箱");
        mPhone = row(R.id.ap_phone, "手机号");
        mLevel = row(R.id.ap_level, "会员等级");
        mIdCard = row(R.id.ap_idcard, "身份证号");
        // Phone and level rows are left out, so tapping them does nothing.
        ViewsUtils.setOnClickListener(this, find(R.id.ap_avator_row), mNickName, mTrueName, mSex, mBirthday, mMail, mIdCard);
    }

    /**
     * Looks up the row view by id, sets its title and returns it.
     */
    private TextWithArrowBlockView row(int id, String title) {
        TextWithArrowBlockView row = find(id);
        row.setLeftIcon(-1).setTitle(title);
        return row;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从编辑页返回时刷新
        mPresenter.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ap_avator_row:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATOR);
                break;
            case R.id.ap_nickname:
                mPresenter.changeNickName();
                break;
            case R.id.ap_truename:
                mPresenter.changeTrueName();
                break;
            case R.id.ap_mail:
                mPresenter.changeMail();
                break;
            case R.id.ap_idcard:
                mPresenter.changeIdCard();
                break;
            case R.id.ap_sex:
                // Only the two real options are offered, so which is 0 or 1 and which + 1 gives
                // sex code 1 or 2; for example tapping the second entry sends 2.
                new AlertDialog.Builder(this).setItems(new String[]{SEXES[1], SEXES[2]}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.changeSex(which + 1);
                    }
                }).show();
                break;
            case R.id.ap_birthday:
                selectBirthday();
                break;
        }
    }

    /**
     * Opens the date picker set to the stored birthday and saves the chosen date through the
     * presenter as yyyy-MM-dd text.
     */
    private void selectBirthday() {
        // The picker uses zero-based months, so month 0 means January of the default year.
        int[] ymd = {1990, 0, 1};
        String[] parts = TextUtils.isEmpty(mBirthdayValue) ? new String[0] : mBirthdayValue.split("-");
        // Only text with exactly three dash-separated parts is used; anything else keeps the
        // default. A non-numeric part makes Integer.parseInt throw.
        if (parts.length == 3) {
            // The stored month is one-based; "1985-07-20" becomes {1985, 6, 20}.
            ymd = new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])};
        }
        DlgUtils.showSelectDateDialog(this, ymd[0], ymd[1], ymd[2], new BuiCallback() {
            @Override
            public void onSuccess(int statusCode, Object data) {
                int[] d = (int[]) data;
                // Turns the month back to one-based and pads it: {1985, 6, 20} becomes
                // "1985-07-20".
                mPresenter.changeBirthday(String.format(Locale.CHINA, "%d-%02d-%02d", d[0], d[1] + 1, d[2]));
            }

            @Override
            public void onFail(int statusCode, Object error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests and a cancelled picker.
        if (requestCode != REQUEST_AVATOR || resultCode != RESULT_OK) {
            return;
        }
        //复制到本地文件再上传
        File file = new File(getCacheDir(), "avator.jpg");
        // Both streams are closed at the end, even after a read error. The cache file has a fixed
        // name, so each pick overwrites the last one.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // On a copy failure the user sees a toast and nothing is uploaded.
            ToastUtils.showToast("头像上传失败!");
            return;
        }
        mPresenter.changeAvator(file.getPath());
    }

    @Override
    public void setAvator(String avatorUrl) {
        ImgApi.load(avatorUrl, mAvator);
    }

    @Override
    public void setNickName(String name) {
        mNickName.setContent(name);
    }

    @Override
    public void setMail(String mail) {
        mMail.setContent(mail);
    }

    @Override
    public void setPhone(String phone) {
        mPhone.setContent(phone);
    }

    @Override
    public void setLevel(int level) {
        // Levels 1 to 5 map to LEVELS[level - 1]; level 3 shows index 2. Zero, negative or larger
        // levels fall back to index 0.
        mLevel.setContent(LEVELS[level >= 1 && level <= LEVELS.length ? level - 1 : 0]);
    }

    @Override
    public void setSex(int sex) {
        // Only codes 1 and 2 index directly; any other value shows the unset label.
        mSex.setContent(SEXES[sex == 1 || sex == 2 ? sex : 0]);
    }

    @Override
    public void setBirthday(String birthday) {
        // Stored before display so the next birthday tap starts from this date.
        mBirthdayValue = birthday;
        mBirthday.setContent(birthday);
    }

    @Override
    public void setTrueName(String truename) {
        mTrueName.setContent(truename);
    }

    @Override
    public void setIdCard(String idcard) {
        mIdCard.setContent(idcard);
    }
}
