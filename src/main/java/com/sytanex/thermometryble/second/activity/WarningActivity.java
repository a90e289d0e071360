/*
 * Lets the user pick an upper and a lower temperature alarm value from one three-column picker and
 * shows the choice in one of two text views. onCreate builds the picker once. A tap on either row
 * sets pickTarget to mark which text view the next selection fills, then shows that shared picker.
 * The columns give the tens digit, the ones digit and the decimal fraction, and the listener joins
 * them into a value such as 36.5. The value is then shown in a toast as well.
 */
package com.sytanex.thermometryble.second.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;

import java.util.ArrayList;

public class WarningActivity extends BaseActivity {

    @BindView(R.id.tv_tall)
    TextView tv_tall;
    @BindView(R.id.tv_low)
    TextView tv_low;

    /**
     * Stays 0 until a row is tapped. With 0 the selection listener matches no case and only shows
     * the toast.
     */
    int pickTarget = 0;//选择温度报警的值 1温度上限 2温度下限

    private ArrayList<String> optionList1 = new ArrayList<>();
    private ArrayList<String> optionList2 = new ArrayList<>();
    private ArrayList<String> optionList3 = new ArrayList<>();

    private OptionsPickerView tempPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);

        initNoLinkOptionsPicker();
    }

    /**
     * pickTarget must be set before show, because the single picker's listener reads it to choose
     * which text view to fill.
     */
    @OnClick({R.id.Return, R.id.ll_tall, R.id.ll_low})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_tall:
                pickTarget = 1;
                tempPicker.show();
                break;
            case R.id.ll_low:
                pickTarget = 2;
                tempPicker.show();
                break;
        }
    }


    /**
     * Shows the picker without setting pickTarget, so a text view only changes if a row was tapped
     * earlier.
     */
    public void test(View view) {
        LogUtil.e(tag, "开始测试");
        tempPicker.show();
    }


    @SuppressLint("SetTextI18n")
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        optionList1.add("2");
        optionList1.add("3");
        optionList1.add("4");

        optionList2.add("0");
        optionList2.add("1");
        optionList2.add("2");
        optionList2.add("3");
        optionList2.add("4");
        optionList2.add("5");
        optionList2.add("6");
        optionList2.add("7");
        optionList2.add("8");
        optionList2.add("9");

        optionList3.add(".0");
        optionList3.add(".1");
        optionList3.add(".2");
        optionList3.add(".3");
        optionList3.add(".4");
        optionList3.add(".5");
        optionList3.add(".6");
        optionList3.add(".7");
        optionList3.add(".8");
        optionList3.add(".9");

        tempPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                // Each index selects from its own list. For example, 1, 6 and 5 give "3" + "6" +
                // ".5" = "36.5".
                String tx = optionList1.get(options1) + optionList2.get(options2) + optionList3.get(options3);
                switch (pickTarget) {
                    case 1:
                        tv_tall.setText(tx);
                        break;
                    case 2:
                        tv_low.setText(tx);
                        break;
                }
                ToastUtil.shortshow(context, optionList1.get(options1) + optionList2.get(options2) + optionList3.get(options3));
            }
        }).setItemVisibleCount(5)
                .setSelectOptions(1, 6, 5).build();

        // The three lists become independent columns, matching the three indexes the listener
        // receives.
        tempPicker.setNPicker(optionList1, optionList2, optionList3);
    }
}
