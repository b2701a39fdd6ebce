/*
 * Feeds an ExpandableListView from two parallel arrays: groups gives one header string per group,
 * and childs[i] gives the rows shown under group i. Counts, items and ids are read straight from
 * the arrays by index, with ids equal to positions. getGroupView and getChildView inflate a row
 * once, keep its views in a holder stored as the view's tag, and on reuse only rebind text and the
 * expand icon. Child rows get a fixed label chosen by child position, and the array value is shown
 * after it.
 */
package com.mivavan.school.ui.homepage.dictation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivavan.school.R;

public class ExpandableListviewSXYAdapter  extends BaseExpandableListAdapter {
    /**
     * Used only to load the expand and collapse icons in getGroupView.
     */
    private Context context;
    //group值
    private String[] groups;
    //child值,那么，对应的下标值必然应该是相同的
    private String[][] childs;

    /** 构造方法
     * @param groups 父项值
     * @param childs 子项值
     */
    public ExpandableListviewSXYAdapter(Context context,String[] groups,String[][] childs){
        this.context = context;
        this.groups=groups;
        this.childs=childs;
    }



    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childs[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childs[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group 2 has id 2, and child ids restart at 0 in every group, so
        // a child id is distinct only within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_idiom_dictation_over,
                    parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.parent_textview_id = (TextView) convertView
                    .findViewById(R.id.tv_idiom);
            groupViewHolder.parent_image = (ImageView) convertView.findViewById(R.id.iv_open_idiom_content);
            groupViewHolder.tv_spell = (TextView) convertView.findViewById(R.id.tv_spell);
            // Storing the holder as the tag lets a recycled row skip the findViewById calls; the
            // else branch depends on every row of this layout having been tagged here.
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.parent_textview_id.setText(groups[groupPosition]);
        // The icon follows the current state: an expanded group shows the close icon and a
        // collapsed one the open icon, so it flips each time the group toggles.
        if (isExpanded) {// true is expanded, false is collapsed
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_close_content));
        } else {
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_open_content));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_idiom_dictation_over_content,
                    parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_spell = (TextView) convertView
                    .findViewById(R.id.tv_spell);
            childViewHolder.spell_content = (TextView) convertView.findViewById(R.id.tv_spell_content);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The label comes from the child's position, not from its content: 0 is pronunciation, 1
        // explanation, 2 idiom source, 3 synonyms and 4 antonyms, so each group's child array has
        // to keep that order. Longer labels get more leading spaces before the value.
        if(childPosition == 0){
            childViewHolder.tv_spell.setText("注音："); /// 注音
            childViewHolder.spell_content.setText("             "+childs[groupPosition][childPosition]);
        }else if(childPosition == 1){
            childViewHolder.tv_spell.setText("解释：");/// 解释：
            childViewHolder.spell_content.setText("             "+childs[groupPosition][childPosition]);
        }else if(childPosition == 2){
            childViewHolder.tv_spell.setText("成语出处："); //成语出处
            childViewHolder.spell_content.setText("                   "+childs[groupPosition][childPosition]);
        }else if(childPosition == 3){
            childViewHolder.tv_spell.setText("近义词："); //近义词
            childViewHolder.spell_content.setText("                "+childs[groupPosition][childPosition]);
        }else if(childPosition == 4){
            childViewHolder.tv_spell.setText("反义词："); //反义词
            childViewHolder.spell_content.setText("                "+childs[groupPosition][childPosition]);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list.
        return true;
    }




    /**
     * Holds the group row's views so a recycled row can be rebound without searching the layout
     * again.
     */
    static class GroupViewHolder {
        TextView parent_textview_id;
        ImageView parent_image;
        TextView tv_spell;
    }

    static class ChildViewHolder {
        TextView tv_spell;//子view控件1
        TextView spell_content;//子view控件2
    }


}
