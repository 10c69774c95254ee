/*
 * Feeds a two-level expandable list from a list of AlarmGroup objects. Each group row shows the
 * group name, plus an arrow and a divider that follow its expanded state. Each child row shows one
 * CustomAlarmClockModel's order, time and title. Both row kinds reuse recycled views by storing
 * the view binding in the view's tag, so the tag is set each time a row is inflated. The list
 * passed in is kept as the same object, not copied, and no child row can be selected.
 */
package com.meltalor.mysimplealarm.ExpandableList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.meltalor.mysimplealarm.databinding.ItemExpandChildBinding;
import com.meltalor.mysimplealarm.databinding.ItemExpandGroupBinding;
import com.meltalor.mysimplealarm.entity.CustomAlarmClockModel;

import java.util.List;

/**
 * Groups are AlarmGroup headers (item_expand_group), children the alarm times under them
 * (item_expand_child): order, time and title.
 */
public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list itself; the adapter reads it again each time the list view asks for counts
     * or rows.
     */
    private List<AlarmGroup> groups;
    private Context context;

    public MyBaseExpandableListAdapter(List<AlarmGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CustomAlarmClockModel> children = groups.get(groupPosition).getChildren();
        // A group with no child list counts as empty, so the list view never asks getChild for a
        // child of that group.
        return children == null ? 0 : children.size();
    }

    @Override
    public AlarmGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CustomAlarmClockModel getChild(int groupPosition, int childPosition) {
        // Called only for positions below getChildrenCount, so the child list is non-null here.
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, which is why hasStableIds below reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemExpandGroupBinding binding;
        if (convertView == null) {
            binding = ItemExpandGroupBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled row carries the binding that was stored on it when it was inflated.
            binding = (ItemExpandGroupBinding) convertView.getTag();
        }
        binding.groupTitle.setText(getGroup(groupPosition).getGroupName());
        // The arrow points down while the group is open.
        binding.groupIco.setRotation(isExpanded ? 90 : 0);
        // The divider under a header shows only while that group is collapsed.
        binding.splitLines.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemExpandChildBinding binding;
        if (convertView == null) {
            binding = ItemExpandChildBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemExpandChildBinding) convertView.getTag();
        }
        // The model is looked up again on every bind, because a recycled row may have shown a
        // different child before.
        CustomAlarmClockModel model = getChild(groupPosition, childPosition);
        binding.alarmTimeOrderText.setText(model.getAlarmOrder());
        binding.alarmTimeText.setText(model.getAlarmTime());
        binding.alarmTitleText.setText(model.getAlarmTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not take part in selection.
        return false;
    }
}
