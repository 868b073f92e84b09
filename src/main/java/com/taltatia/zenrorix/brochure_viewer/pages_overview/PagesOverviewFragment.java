/*
 * Shows a brochure's page previews in a grid and passes each lifecycle step to an injected
 * presenter. showPages and scrollToIndex are this view's side of that contract. The pages travel
 * in the arguments from newInstance and are read in onCreate after injection. They go to the
 * presenter, not straight to the adapter. onAttach runs before onCreateView, so the host's click
 * listener is known when the adapter gets it. Start and resume are forwarded after the superclass
 * call; pause, stop and destroy before it.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import fr.taltatia.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid with the pages of a brochure. The pages arrive as arguments; a click on a page goes to the
 * host activity when it implements {@link PagesOverviewCoverAdapter.PagePreviewClickListener}.
 */
public class PagesOverviewFragment extends Fragment implements PagesOverview.View {

    private static final String EXTRA_PAGES = "extraPages";

    @Inject
    PagesOverview.Presenter presenter;
    @Inject
    PagesOverviewCoverAdapter adapter;

    private RecyclerView pagesOverviewList;
    /**
     * Starts empty, so scrollToIndex finds no match before the first showPages.
     */
    private List<PagePreviewViewModel> pages = new ArrayList<>();
    private PagesOverviewCoverAdapter.PagePreviewClickListener pagePreviewClickListener;

    /**
     * The pages go into the arguments bundle, so they come back when the system recreates the
     * fragment.
     */
    public static PagesOverviewFragment newInstance(ArrayList<PagePreviewViewModel> pages) {
        final PagesOverviewFragment fragment = new PagesOverviewFragment();
        final Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(EXTRA_PAGES, pages);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves this field null, and null is what the
        // adapter then receives.
        if (context instanceof PagesOverviewCoverAdapter.PagePreviewClickListener) {
            pagePreviewClickListener = (PagesOverviewCoverAdapter.PagePreviewClickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the presenter call below uses the injected field.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
        ArrayList<PagePreviewViewModel> viewModels = requireArguments().getParcelableArrayList(EXTRA_PAGES);
        // A bundle without the pages key gives null here, which becomes an empty list. Having no
        // arguments at all makes requireArguments throw.
        presenter.onCreate(this, viewModels != null ? viewModels : new ArrayList<>());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pages_overview, container, false);
        pagesOverviewList = view.findViewById(R.id.shelfPagesOverviewRecycler);
        // The column count comes from a resource, so it can differ per screen configuration.
        pagesOverviewList.setLayoutManager(new GridLayoutManager(requireContext(),
                requireContext().getResources().getInteger(R.integer.grid_columns)));
        pagesOverviewList.setAdapter(adapter);
        // Set again on each new view, with whatever onAttach found.
        adapter.setCoverClickListener(pagePreviewClickListener);
        presenter.onCreateView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showPages(List<PagePreviewViewModel> pages) {
        // Kept so that scrollToIndex can map a page index to a list position.
        this.pages = pages;
        adapter.setItems(pages);
    }

    /**
     * Scrolls to the list position that shows the page with the given index.
     */
    @Override
    public void scrollToIndex(final int index) {
        // A linear search, because list positions need not equal page indexes. With pages whose
        // indexes are 2, 4 and 6, scrollToIndex(4) scrolls to position 1. An index that is not in
        // the list leaves the scroll where it is.
        for (int position = 0; position < pages.size(); position++) {
            if (pages.get(position).getPageIndex() == index) {
                pagesOverviewList.scrollToPosition(position);
                return;
            }
        }
    }
}
