/*
 * Wraps the card_blog_article layout with typed references to its container, card, image and
 * read-more text. Both inflate overloads end in bind, which checks the four views in order and
 * throws on the first missing one. The private constructor only stores what bind found, so every
 * public field is set and non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.taltatia.common.views.ReadMoreTextView;
import com.taltatia.images.view.TaltatiaImageView;
import de.zenrorix.android.R;

/**
 * Binds card_blog_article: a blog article tile on the shelf, its image in a card and the title with its read-more label below; the container takes the clicks.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TaltatiaImageView blogImage;

  @NonNull
  public final ReadMoreTextView readMoreText;

  private CardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull MaterialCardView card,
      @NonNull TaltatiaImageView blogImage,
      @NonNull ReadMoreTextView readMoreText) {
    this.rootView = rootView;
    this.container = container;
    this.card = card;
    this.blogImage = blogImage;
    this.readMoreText = readMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_blog_article, parent, false);
    // The root is added here rather than by the inflater, so bind always receives the layout's own
    // root, never the parent that inflating with attachment would return.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so control reaches the throw only when a lookup came back null,
    // with id still set to that lookup's view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.blogImage;
      TaltatiaImageView blogImage = ViewBindings.findChildViewById(rootView, id);
      if (blogImage == null) {
        break missingId;
      }

      id = R.id.readMoreText;
      ReadMoreTextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new CardBinding((FrameLayout) rootView, container, card, blogImage, readMoreText);
    }
    // Example: if only blogImage is absent, id is R.id.blogImage and the exception text ends with
    // that view's package:id/blogImage name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
