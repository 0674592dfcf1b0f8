package com.welrozo.ui.home.renderers.herds;

import viewholder.GenericViewHolder;

/*package*/ class HerdAdapter$ChildViewHolder extends GenericViewHolder {
}
