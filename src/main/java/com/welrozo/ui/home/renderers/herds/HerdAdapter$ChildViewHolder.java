package com.welrozo.ui.home.renderers.herds;

import expandable.GenericViewHolder;

/*package*/ class HerdAdapter$ChildViewHolder extends GenericViewHolder {
}
