/*
 * Shows a three-page guide that the user can swipe or jump through with radio buttons, then leave
 * with a button. The pager and the radio group follow each other: checking a radio button selects
 * its page, and selecting a page checks its button. The action button appears only on the last
 * page and opens PasswordLoginActivity, closing the guide.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.satsna.utils.glide.GlideUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.home.adapter.MyPagerAdapter;

public class LeadActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    MyPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        ButterKnife.bind(this);
        initSystemBar(true,false);
        init();
    }
    private void init(){
        // Hidden from the start, because the guide opens on page 0 and the button belongs only to
        // page 2.
        button.setVisibility(View.INVISIBLE);
        adapter = new MyPagerAdapter();
        vp.setAdapter(adapter);
        ImageView imageView1 = new ImageView(this);
        ImageView imageView2 = new ImageView(this);
        ImageView imageView3 = new ImageView(this);
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
        // Page order follows addView order, so the first page shows icon_guide_3, then
        // icon_guide_1, then icon_guide_2.
        GlideUtil.load(context,R.mipmap.icon_guide_3,imageView1);
        GlideUtil.load(context,R.mipmap.icon_guide_1,imageView2);
        GlideUtil.load(context,R.mipmap.icon_guide_2,imageView3);
        adapter.addView(imageView1);
        adapter.addView(imageView2);
        adapter.addView(imageView3);
        adapter.notifyDataSetChanged();
        // The pager and radio group update each other. Checking a radio button selects its page,
        // and selecting that page checks the same button again, which changes nothing, so the loop
        // stops there.
        radioGroup.setOnCheckedChangeListener(this);
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // radio0, radio1 and radio2 stand for pages 0, 1 and 2.
        switch (i){
            case R.id.radio0:
                vp.setCurrentItem(0);
                break;
            case R.id.radio1:
                vp.setCurrentItem(1);
                break;
            case R.id.radio2:
                vp.setCurrentItem(2);
                break;
        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        RadioButton radioButton = null;
        // The cases cover the three pages added in init.
        switch (i){
            case 0:
                radioButton = findViewById(R.id.radio0);
                button.setVisibility(View.INVISIBLE);
                break;

            case 1:
                radioButton = findViewById(R.id.radio1);
                button.setVisibility(View.INVISIBLE);
                break;
            case 2:
                radioButton = findViewById(R.id.radio2);
                // Only the last page, index 2, shows the button that leaves the guide.
                button.setVisibility(View.VISIBLE);
                break;
        }
        radioButton.setChecked(true);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick(R.id.button)
    public void onClick(final View view) {
        switch (view.getId()){
            case R.id.button:
                startActivity(new Intent(context,PasswordLoginActivity.class));
                // Finishing here means Back from the login screen does not return to the guide.
                finish();
                break;
        }
    }

}
