package com.welrozo.ui.home.renderers.herds;

import expandable.ExpandableViewHolder;

/*package*/ class HerdAdapter$ParentViewHolder extends ExpandableViewHolder {
}
