/*
 * Builds a profile page in three phases that BaseActivity runs: findViewById resolves the visited
 * id, decides whether the page is one's own and builds the pages; setListener wires the clicks and
 * the tab and scroll sync; processLogic asks for the header data. Each request goes through a
 * presenter, and the answer comes back to one of the view callbacks below. A callback treats only
 * a "success" of "1" as success and otherwise toasts the server's errmsg. The album change and the
 * profile save both end by calling processLogic again, so the header is reloaded from the server
 * rather than patched locally.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.MoreSpecificInfoEntity;
import com.bridazo.yanyuan.mvp.entity.PersonEntity;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.fragment.HeaderViewPagerFragment;
import com.bridazo.yanyuan.mvp.fragment.PcitureDynamicFragment;
import com.bridazo.yanyuan.mvp.fragment.PhotoDynamicFragment;
import com.bridazo.yanyuan.mvp.fragment.VedioDynamicFragment;
import com.bridazo.yanyuan.mvp.fragment.VermicelliFragment;
import com.bridazo.yanyuan.mvp.fragment.VideoDynamicFragment;
import com.bridazo.yanyuan.mvp.presenter.AddBlacklistPresenter;
import com.bridazo.yanyuan.mvp.presenter.AddUserLikePresenter;
import com.bridazo.yanyuan.mvp.presenter.DelUserLikeByIdPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetMoreSpecificInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetSpecificPersonalInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.UpdatePersonalInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.UpdatePersonalSpaceAlbumpicturePresenter;
import com.bridazo.yanyuan.mvp.view.AddBlacklistView;
import com.bridazo.yanyuan.mvp.view.AddUserLikeView;
import com.bridazo.yanyuan.mvp.view.DelUserLikeByIdView;
import com.bridazo.yanyuan.mvp.view.GetMoreSpecificInfoView;
import com.bridazo.yanyuan.mvp.view.GetSpecificPersonalInfoView;
import com.bridazo.yanyuan.mvp.view.UpdatePersonalInfoView;
import com.bridazo.yanyuan.mvp.view.UpdatePersonalSpaceAlbumpictureView;
import com.bridazo.yanyuan.util.GlideCircleTransform;
import com.bridazo.yanyuan.util.HeaderScrollHelperNew;
import com.bridazo.yanyuan.util.SPUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;

/**
 * 个人中心: the page of the user whose id comes in the "tourid" extra (from a post, a list, a
 * comment or a chat). The header shows the user's info from getSpecificPersonalInfo; below it a
 * pager of HeaderViewPagerFragment pages shows the user's posts, videos and supporters; the header
 * folds away while the page shown is scrolled down (HeaderScrollHelperNew). Another
 * user can be followed, unfollowed, put on the blacklist and chatted with; on one's own page the
 * album picture can be changed instead, and "编辑资料" edits one's profile (read with
 * getMoreSpecificInfo, saved with updatePersonalInfo).
 */
public class PersonalCenterActivity extends BaseActivity implements GetSpecificPersonalInfoView,
        UpdatePersonalSpaceAlbumpictureView, AddUserLikeView, DelUserLikeByIdView, AddBlacklistView,
        GetMoreSpecificInfoView, UpdatePersonalInfoView {

    /**
     * Request code for the single-image picker; onActivityResult acts only on this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_ALBUM = 101;

    private ImageView iv_back, iv_user_more, iv_album, iv_personal_head_img, iv_sex, iv_chat;
    private TextView tv_personal_name, tv_yyid, tv_local, tv_personal_infoi_sign, tv_attention, tv_renzheng, tv_edit;
    private View ll_personal_info;
    private RadioGroup rg_tab;
    private ViewPager viewPager;

    /**
     * The visited user's id, from the extra or else Constant.tourid; it can still be null when
     * neither is set, which makes isMine false.
     */
    private String tourid;
    /**
     * Saved login token, "" when none is stored; attention and showBlacklistDialog treat an empty
     * token as logged out.
     */
    private String access_code;
    /**
     * The saved sign-in info parsed from SPUtils; it is null when nothing is stored, so every use
     * is guarded by a null check or by isMine.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Null until the first successful getSpecificPersonalInfo; attention returns while it is null,
     * and the chat and blacklist handlers fall back to "".
     */
    private PersonEntity personEntity;
    /** True when the page shown is the logged-in user's own. */
    private boolean isMine;
    /**
     * These are the same instances the adapter hands out, and their order must match the order of
     * the rg_tab buttons, because tabs and pages are matched by index.
     */
    private final List<HeaderViewPagerFragment> fragments = new ArrayList<>();
    private final HeaderScrollHelperNew mScrollHelper = new HeaderScrollHelperNew();

    private GetSpecificPersonalInfoPresenter getSpecificPersonalInfoPresenter;
    private UpdatePersonalSpaceAlbumpicturePresenter updatePersonalSpaceAlbumpicturePresenter;
    private AddUserLikePresenter addUserLikePresenter;
    private DelUserLikeByIdPresenter delUserLikeByIdPresenter;
    private AddBlacklistPresenter addBlacklistPresenter;
    private GetMoreSpecificInfoPresenter getMoreSpecificInfoPresenter;
    private UpdatePersonalInfoPresenter updatePersonalInfoPresenter;
    /** The profile being edited and the dialog that edits it. */
    private MoreSpecificInfoEntity editedInfo;
    /**
     * Created in getMoreSpecificInfo and dismissed in updatePersonalInfo, which only runs after
     * its save button was pressed, so it is set by then.
     */
    Dialog editDialog;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_center);
    }

    @Override
    protected void findViewById() {
        iv_back = findViewById(R.id.iv_back);
        iv_user_more = findViewById(R.id.iv_user_more);
        iv_album = findViewById(R.id.iv_album);
        iv_personal_head_img = findViewById(R.id.iv_personal_head_img);
        iv_sex = findViewById(R.id.iv_sex);
        iv_chat = findViewById(R.id.iv_chat);
        tv_personal_name = findViewById(R.id.tv_personal_name);
        tv_yyid = findViewById(R.id.tv_yyid);
        tv_local = findViewById(R.id.tv_local);
        tv_personal_infoi_sign = findViewById(R.id.tv_personal_infoi_sign);
        tv_attention = findViewById(R.id.tv_attention);
        tv_renzheng = findViewById(R.id.tv_renzheng);
        tv_edit = findViewById(R.id.tv_edit);
        ll_personal_info = findViewById(R.id.ll_personal_info);
        rg_tab = findViewById(R.id.rg_tab);
        viewPager = findViewById(R.id.viewPager);

        // Callers put the visited id in the "tourid" extra; some also set Constant.tourid. The
        // pages read Constant.tourid, so it is set here from the extra before they are made.
        tourid = getIntent().getStringExtra("tourid");
        if (TextUtils.isEmpty(tourid)) {
            tourid = Constant.tourid;
        }
        Constant.tourid = tourid;
        access_code = (String) SPUtils.get(this, "access_code", "");
        String user_info = (String) SPUtils.get(this, "user_info", "");
        userInfoEntity = new Gson().fromJson(user_info, UserInfoEntity.class);
        // A plain string match between the visited id and the saved user's id; when logged out, or
        // when either id is null, the page counts as another user's.
        isMine = userInfoEntity != null && tourid != null && tourid.equals(userInfoEntity.getUserid());

        getSpecificPersonalInfoPresenter = new GetSpecificPersonalInfoPresenter(this);
        updatePersonalSpaceAlbumpicturePresenter = new UpdatePersonalSpaceAlbumpicturePresenter(this);
        addUserLikePresenter = new AddUserLikePresenter(this);
        delUserLikeByIdPresenter = new DelUserLikeByIdPresenter(this);
        addBlacklistPresenter = new AddBlacklistPresenter(this);
        getMoreSpecificInfoPresenter = new GetMoreSpecificInfoPresenter(this);
        updatePersonalInfoPresenter = new UpdatePersonalInfoPresenter(this);

        // One's own page lists one's own records; another user's page lists theirs by tourid.
        if (isMine) {
            fragments.add(PcitureDynamicFragment.newInstance());
            fragments.add(VideoDynamicFragment.newInstance());
        } else {
            fragments.add(PhotoDynamicFragment.newInstance());
            fragments.add(VedioDynamicFragment.newInstance());
        }
        fragments.add(VermicelliFragment.newInstance());
        // Page 0 is shown first, so the scroll helper needs a container before any page change has
        // been reported.
        mScrollHelper.setCurrentScrollableContainer(fragments.get(0));
        // tv_edit shows only when isMine, and isMine needs a non-null userInfoEntity, so its click
        // handler can read getUserid without a null check.
        tv_edit.setVisibility(isMine ? View.VISIBLE : View.GONE);
        if (isMine) {
            tv_attention.setVisibility(View.GONE);
            iv_chat.setVisibility(View.GONE);
            iv_user_more.setVisibility(View.GONE);
        }
        // A limit equal to the page count (3 pages, limit 3) keeps every page alive, so each list
        // keeps its scroll position when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attention();
            }
        });
        iv_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the header has loaded, the chat opens with an empty title rather than
                // waiting.
                String nickname = personEntity != null ? personEntity.getNickname() : "";
                RongIM.getInstance().startPrivateChat(PersonalCenterActivity.this, tourid, nickname);
            }
        });
        iv_user_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBlacklistDialog();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives in getMoreSpecificInfo, which builds and shows the edit dialog
                // from the server's current values.
                getMoreSpecificInfoPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
            }
        });
        iv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one's own album picture can be changed.
                if (isMine) {
                    // Images only, at most one; the choice comes back through onActivityResult
                    // with REQUEST_ALBUM.
                    PictureSelector.create(PersonalCenterActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .forResult(REQUEST_ALBUM);
                }
            }
        });
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position among rg_tab's children is used as the page index,
                // e.g. the third button shows fragments.get(2).
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg_tab.getChildAt(position)).setChecked(true);
                // The header check now uses the list of the page just selected, so the header
                // reflects that page's scroll and not the previous one's.
                mScrollHelper.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        // Any scroll below: the header shows only while the current page's list is at its top.
        viewPager.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int visibility = mScrollHelper.isTop() ? View.VISIBLE : View.GONE;
                // The visibility is only set when it differs, because this listener fires on every
                // scroll step and setting it anew each time would request needless layouts.
                if (ll_personal_info.getVisibility() != visibility) {
                    ll_personal_info.setVisibility(visibility);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // When logged out the viewer id is sent as ""; the reply lands in getSpecificPersonalInfo.
        String userid = userInfoEntity != null ? userInfoEntity.getUserid() : "";
        getSpecificPersonalInfoPresenter.getDataResults(access_code, tourid, userid);
    }

    /** Follows the user, or unfollows when already followed ("1"). Needs a login. */
    private void attention() {
        // Either a missing token or missing saved info sends the user to log in instead of making
        // the request.
        if (TextUtils.isEmpty(access_code) || userInfoEntity == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (personEntity == null) {
            return;
        }
        // For example, likestatus "1" calls delUserLikeById and a reply of success sets it to "0";
        // any other value, null included, follows.
        if ("1".equals(personEntity.getLikestatus())) {
            delUserLikeByIdPresenter.getDataResults(userInfoEntity.getUserid(), access_code, userInfoEntity.getNickname(), tourid);
        } else {
            addUserLikePresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), tourid,
                    personEntity.getNickname(), personEntity.getPortraiturl(), access_code, personEntity.getUsersex(), personEntity.getYyid());
        }
    }

    private void showBlacklistDialog() {
        if (TextUtils.isEmpty(access_code) || userInfoEntity == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Only the positive button sends the request; the negative button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定将TA加入黑名单？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickname = personEntity != null ? personEntity.getNickname() : "";
                        String portraiturl = personEntity != null ? personEntity.getPortraiturl() : "";
                        String userloc = personEntity != null ? personEntity.getUserloc() : "";
                        addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(),
                                tourid, nickname, portraiturl, userloc, access_code);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Needs personEntity to be non-null; every caller runs after it has been set.
     */
    private void setAttentionState() {
        if ("1".equals(personEntity.getLikestatus())) {
            tv_attention.setBackgroundResource(R.drawable.btn_bg_round_corners_grey);
            tv_attention.setText("已关注");
        } else {
            tv_attention.setBackgroundResource(R.drawable.btn_bg_round_corners_blue);
            tv_attention.setText("+ 关注");
        }
    }

    @Override
    public void getSpecificPersonalInfo(BaseBean<PersonalInfoEntity> baseBean) {
        // A reply missing its result or its person is handled like a failure, so personEntity
        // stays as it was.
        if ("1".equals(baseBean.getSuccess()) && baseBean.getResult() != null && baseBean.getResult().getPerson() != null) {
            personEntity = baseBean.getResult().getPerson();
            tv_personal_name.setText(personEntity.getNickname());
            tv_yyid.setText("ID:" + personEntity.getYyid());
            tv_local.setText(TextUtils.isEmpty(personEntity.getUserloc()) ? "" : personEntity.getUserloc());
            tv_personal_infoi_sign.setText(TextUtils.isEmpty(personEntity.getSignature()) ? "" : personEntity.getSignature());
            tv_renzheng.setVisibility("1".equals(personEntity.getAdminaffirm()) ? View.VISIBLE : View.GONE);
            // Only "1" gets the male icon; any other value, null included, gets the female icon.
            iv_sex.setBackgroundResource("1".equals(personEntity.getUsersex()) ? R.drawable.img_man2x : R.drawable.img_woman2x);
            setAttentionState();
            RequestOptions options = new RequestOptions().centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(this, 2, getResources().getColor(R.color.white)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(personEntity.getPortraiturl()).apply(options).into(iv_personal_head_img);
            String album = personEntity.getAlbumpicture();
            if (!TextUtils.isEmpty(album)) {
                // The album picture is a URL, or the base64 text that updatePersonalSpaceAlbumpicture sent.
                Object model = album;
                // For example, "http…" is loaded as a URL, while text from toBase64 is decoded
                // back into the image bytes and loaded as a byte array.
                if (!album.startsWith("http")) {
                    try {
                        model = Base64.decode(album, Base64.DEFAULT);
                    } catch (IllegalArgumentException notBase64) {
                        model = album;
                    }
                }
                Glide.with(this).load(model)
                        .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv_album);
            }
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    public void addUserLike(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            // The status is updated locally and the button redrawn, without reloading the header.
            personEntity.setLikestatus("1");
            setAttentionState();
            showToast("关注成功");
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void delUserLikeById(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            personEntity.setLikestatus("0");
            setAttentionState();
            showToast("已取消关注");
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void addBlacklist(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            showToast("已加入黑名单");
            // The page is closed once the user has been blacklisted.
            finish();
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void updatePersonalSpaceAlbumpicture(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            showToast("背景图已更新");
            // Reloads the header so the album shows what the server now holds rather than only the
            // local preview.
            processLogic();
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void getMoreSpecificInfo(BaseBean<MoreSpecificInfoEntity> baseBean) {
        if (!"1".equals(baseBean.getSuccess()) || baseBean.getResult() == null) {
            showToast(baseBean.getErrmsg());
            return;
        }
        // The entity is kept whole, so that the fields the dialog does not show can be sent back
        // unchanged.
        editedInfo = baseBean.getResult();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_info, null);
        final EditText et_nickname = view.findViewById(R.id.et_nickname);
        final EditText et_signature = view.findViewById(R.id.et_signature);
        final EditText et_userloc = view.findViewById(R.id.et_userloc);
        final EditText et_height = view.findViewById(R.id.et_height);
        final EditText et_occupation = view.findViewById(R.id.et_occupation);
        et_nickname.setText(editedInfo.getNickname());
        et_signature.setText(editedInfo.getSignature());
        et_userloc.setText(editedInfo.getUserloc());
        et_height.setText(editedInfo.getUserheight());
        et_occupation.setText(editedInfo.getOccupation());
        // The save button gets a null listener here and is rewired after show, because the
        // builder's listener would always close the dialog.
        editDialog = new AlertDialog.Builder(this)
                .setTitle("编辑资料")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", null)
                .create();
        editDialog.show();
        // Set after show so that an empty nickname keeps the dialog open.
        ((AlertDialog) editDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = et_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("昵称不能为空");
                    return;
                }
                editedInfo.setNickname(nickname);
                editedInfo.setSignature(et_signature.getText().toString().trim());
                editedInfo.setUserloc(et_userloc.getText().toString().trim());
                editedInfo.setUserheight(et_height.getText().toString().trim());
                editedInfo.setOccupation(et_occupation.getText().toString().trim());
                // The portrait, constellation, birthday and sanwei values are passed back exactly
                // as they were read; only the five edited fields change.
                updatePersonalInfoPresenter.getDataResults(access_code, userInfoEntity.getUserid(), editedInfo.getPortraiturl(),
                        editedInfo.getNickname(), editedInfo.getConstellation(), editedInfo.getUserbirthday(), editedInfo.getSanwei(),
                        editedInfo.getUserheight(), editedInfo.getOccupation(), editedInfo.getUserloc(), editedInfo.getSignature());
            }
        });
    }

    @Override
    public void updatePersonalInfo(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            // The dialog closes only on success, so on failure the user's edits stay in place for
            // another try.
            editDialog.dismiss();
            // The stored sign-in info carries the name and the signature that other screens show.
            userInfoEntity.setNickname(editedInfo.getNickname());
            userInfoEntity.setSignature(editedInfo.getSignature());
            userInfoEntity.setUserloc(editedInfo.getUserloc());
            SPUtils.put(this, "user_info", new Gson().toJson(userInfoEntity));
            showToast("保存成功");
            // Reloads the header so it shows the saved name, location and signature.
            processLogic();
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_ALBUM) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            if (medias == null || medias.isEmpty()) {
                return;
            }
            LocalMedia media = medias.get(0);
            // The compressed file is used when the picker made one, and the original otherwise.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            String base64 = toBase64(path);
            if (base64 == null) {
                showToast("图片读取失败");
                return;
            }
            // The local file is shown right away as a preview, before the server has answered.
            Glide.with(this).load(new File(path)).apply(new RequestOptions().centerCrop()).into(iv_album);
            // The album picture goes to the server as base64 text.
            updatePersonalSpaceAlbumpicturePresenter.getDataResults(access_code, userInfoEntity.getUserid(), base64);
        }
    }

    private static String toBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // try-with-resources closes the stream on both the success path and the IOException path.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file; with an 8192-byte buffer it never returns 0,
            // so the loop ends only at the end of the file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP gives one line with no line breaks; every 3 bytes become 4 characters, so a
            // 3000-byte file becomes 4000 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg() {
        // Shown for any failed request from the presenters above.
        showToast("网络不给力啊");
    }
}
