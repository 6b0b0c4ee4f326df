/*
 * Base for the section-card binding. It holds the container view passed in by its subclass and
 * seven protected variable fields, which the subclass's setters write and its bind pass reads.
 */
package com.calvaria.feat_member_profile.databinding;

public abstract class ProfileSummaryBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout container;

    /**
     * The Boolean fields may be null, and ProfileDetailsBindingImpl unboxes null as false before
     * using them.
     */
    protected Boolean Expanded;

    protected com.calvaria.model.profile3.Section User;

    protected Boolean Hasavatar;

    protected com.calvaria.model.state2.ViewVisibility Summary;

    protected Boolean Visible;

    protected Boolean Editable;

    protected com.calvaria.feat_member_profile.adapter.SectionActions Presenter;

    protected ProfileSummaryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Each setter is abstract here. Callers can also reach the setters through setVariable with a
     * layout variable id.
     */
    public abstract void setExpanded(Boolean Expanded);

    public abstract void setUser(com.calvaria.model.profile3.Section User);

    public abstract void setHasavatar(Boolean Hasavatar);

    public abstract void setSummary(com.calvaria.model.state2.ViewVisibility Summary);

    public abstract void setVisible(Boolean Visible);

    public abstract void setEditable(Boolean Editable);

    public abstract void setPresenter(com.calvaria.feat_member_profile.adapter.SectionActions Presenter);
}
