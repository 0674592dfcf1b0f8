package sections;

import com.welrozo.ui.home.renderers.fields.subfields.SubieldListItemContainer;

import java.util.List;

import expandable.ExpandableNode;

/**
 * The collapsible "Archived" group of a field's sub-fields in the field details
 * (FieldDetailSubfieldAdapter): its rows are the archived sub-fields.
 */
public class SubfieldSection implements ExpandableNode {

    private final List<SubieldListItemContainer> children;
    private boolean expanded;

    public SubfieldSection(List<SubieldListItemContainer> children) {
        this.children = children;
    }

    @Override
    public List<SubieldListItemContainer> getChildItemList() {
        return children;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
