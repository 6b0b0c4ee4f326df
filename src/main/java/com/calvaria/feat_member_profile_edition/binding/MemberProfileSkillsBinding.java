/*
 * Declares the binding for a skills editor: it exposes the skills RecyclerView, the input
 * container, the autocomplete skill input and its layout, and leaves five setters abstract for a
 * subclass to implement.
 */
package com.calvaria.feat_member_profile_edition.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvaria.model.state2.Resource;

public abstract class MemberProfileSkillsBinding extends ViewDataBinding {
    // viewInstances
	public final androidx.recyclerview.widget.RecyclerView skillsList;
	public final android.widget.RelativeLayout inputContainer;
	public final com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView skillInput;
	public final com.google.android.material.textfield.TextInputLayout skillInputLayout;
    // Fields
	protected Resource viewModel;
	protected Boolean isEditable;
	protected Integer maxCount;
	protected Boolean isSaving;
	protected com.calvaria.feat_member_profile_edition.skills.OnActionListener skills;

	/**
	 * The four views arrive already cast and are kept as public finals for callers to use
	 * directly; viewCount goes to ViewDataBinding as the observed-field count.
	 */
	protected MemberProfileSkillsBinding(Object componentRef, View root, int viewCount
			, androidx.recyclerview.widget.RecyclerView skillsList
			, android.widget.RelativeLayout inputContainer
			, com.calvaria.ui.custom.texts.TextInputAutoCompleteTextView skillInput
			, com.google.android.material.textfield.TextInputLayout skillInputLayout
			) {
		super(componentRef, root, viewCount);
		this.skillsList = skillsList;
		this.inputContainer = inputContainer;
		this.skillInput = skillInput;
		this.skillInputLayout = skillInputLayout;
	}

	// Getter and Setters
	public abstract void setSkills(@Nullable com.calvaria.feat_member_profile_edition.skills.OnActionListener Skills);
	public abstract void setEditing(@Nullable Boolean IsEditing);
	public abstract void setMaxCount(@Nullable Integer MaxCount);
	public abstract void setEnabledState(@Nullable Boolean enabledState);
	public abstract void setViewModel(@Nullable Resource ViewModel);
}
