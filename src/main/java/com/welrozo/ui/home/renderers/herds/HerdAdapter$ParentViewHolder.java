package com.welrozo.ui.home.renderers.herds;

import viewholder.ExpandableViewHolder;

/*package*/ class HerdAdapter$ParentViewHolder extends ExpandableViewHolder {
}
