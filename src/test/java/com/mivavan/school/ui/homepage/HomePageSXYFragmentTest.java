/*
 * Tests the home page inside main. openHome signs in, builds main and waits until the category
 * grid has eight entries and the gold promotion dialog is the latest dialog. Both of these appear
 * only after network replies. The first test dismisses the promotion and checks the hot course
 * section. It then picks a grade in the grade dialog, which filters that section to one course,
 * and opens the classical quiz from the grid. The second test claims the promotion and checks both
 * the shown coin count and the gold stored for that user on the test server.
 */
package com.mivavan.school.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.view.HomePageGetGoldResultShowSXYDialog;
import basic.common.widget.view.HomePageGetGoldSXYDialog;

import com.mivavan.school.AppTestBase;
import com.mivavan.school.R;
import com.mivavan.school.ui.common.MainSXYActivity;
import com.mivavan.school.ui.course.wywtest.ClassicalChineseTestSXYActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomePageSXYFragmentTest extends AppTestBase {

    private MainSXYActivity openHome(String phone) throws Exception {
        signIn(phone);
        MainSXYActivity main = Robolectric.buildActivity(MainSXYActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.category_recyclerView);
        // Both conditions are awaited together, so every test starts with the promotion up and the
        // grid ready.
        waitFor(() -> categories.getAdapter().getItemCount() == 8
                && ShadowDialog.getLatestDialog() instanceof HomePageGetGoldSXYDialog);
        return main;
    }

    @Test
    public void homeShowsSectionsGradePickerFiltersAndEntryOpensItsArea() throws Exception {
        MainSXYActivity main = openHome("13900001001");
        // The promotion is dismissed so the next latest-dialog lookup finds the grade picker.
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView hot = main.findViewById(R.id.rv_eloquence_vertical);
        assertEquals("热门课程", ((TextView) main.findViewById(R.id.tv_title_one)).getText().toString());
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals("新学期同步课程已上线，快来学习吧", ((TextView) main.findViewById(R.id.tv_homeapge_title_70)).getText().toString());

        main.findViewById(R.id.ll_eloquence_grade).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog grades = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("二年级", grades.getListView().getAdapter().getItem(2));
        // Position and id 2 select the 二年级 item checked above, through the list's item-click
        // handling.
        grades.getListView().performItemClick(null, 2, 2);
        // The grade choice triggers a new request, and the hot list shrinks from three courses to
        // one.
        waitFor(() -> hot.getAdapter().getItemCount() == 1);
        assertEquals("二年级", ((TextView) main.findViewById(R.id.tv_teacher_training)).getText().toString());

        RecyclerView categories = main.findViewById(R.id.category_recyclerView);
        // Entry 6 of the eight-entry grid is the one expected to open the quiz entry screen.
        categories.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(ClassicalChineseTestSXYActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void goldPromoClaimsItsCoinsOnce() throws Exception {
        MainSXYActivity main = openHome("13900001002");
        HomePageGetGoldSXYDialog promo = (HomePageGetGoldSXYDialog) ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.iv_get_gold).performClick();
        // Tapping claim must close the promotion before the result dialog appears.
        assertFalse(promo.isShowing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomePageGetGoldResultShowSXYDialog);
        HomePageGetGoldResultShowSXYDialog result = (HomePageGetGoldResultShowSXYDialog) ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) result.findViewById(R.id.tv_numbers)).getText().toString());
        // Reading the server's store shows the claim reached the server, not just the screen.
        assertEquals(30, server.store.usersByPhone.get("13900001002").gold);
        result.findViewById(R.id.iv_get_gold_sure).performClick();
        assertFalse(result.isShowing());
    }
}
