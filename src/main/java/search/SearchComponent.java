package search;

import com.ixlador.app.pages.search.view.SearchActivity;

/** Injects SearchActivity's members; the app's activity component implements it. */
public interface SearchComponent {
  void injectSearchActivity(SearchActivity searchActivity);
}
