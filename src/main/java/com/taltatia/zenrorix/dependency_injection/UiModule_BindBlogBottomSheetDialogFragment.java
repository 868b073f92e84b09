package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindBlogBottomSheetDialogFragment: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindBlogBottomSheetDialogFragment {
	private UiModule_BindBlogBottomSheetDialogFragment() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BottomSheetWebViewDialogFragmentSubcomponent.Factory builder);

	public interface BottomSheetWebViewDialogFragmentSubcomponent extends AndroidInjector<BottomSheetWebViewDialogFragment> {
		interface Factory extends AndroidInjector.Factory<BottomSheetWebViewDialogFragment> {
		}
	}
}
