/*
 * Holds references to every view of a settings form under a LinearLayout root: save and cancel
 * MaterialButtons, five CardViews, a Chip and a ChipGroup, a Spinner, six CheckBoxes, a Toolbar
 * and three TextViews. Callers fill it through the twenty-two-argument constructor and show the
 * view from getRoot(). The class only stores references and sets no view state itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class SettingsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardFrequency;

  @NonNull
  public final CardView cardTime;

  @NonNull
  public final CardView cardDay;

  @NonNull
  public final CardView cardRetention;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * cardWifi is declared after optionContainer, apart from the other four cards, and the
   * constructor follows the same order.
   */
  @NonNull
  public final CardView cardWifi;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Spinner frequencySpinner;

  @NonNull
  public final TextView summaryText;

  /**
   * The six CheckBox fields run images, videos, audio, documents, contacts, sms, and the
   * constructor takes them in that order.
   */
  @NonNull
  public final CheckBox checkBoxImages;

  @NonNull
  public final CheckBox checkBoxVideos;

  @NonNull
  public final CheckBox checkBoxAudio;

  @NonNull
  public final CheckBox checkBoxDocuments;

  @NonNull
  public final CheckBox checkBoxContacts;

  @NonNull
  public final CheckBox checkBoxSms;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerText;

  /**
   * Arguments bind by position. The two MaterialButtons, the four adjacent CardViews and the six
   * CheckBoxes share types, so a swap compiles and silently points a field at the wrong view.
   * titleText, summaryText and headerText are likewise all TextViews, though other parameters sit
   * between them.
   */
  public SettingsDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton saveButton,
      @NonNull MaterialButton cancelButton, @NonNull TextView titleText,
      @NonNull CardView cardFrequency, @NonNull CardView cardTime, @NonNull CardView cardDay,
      @NonNull CardView cardRetention, @NonNull LinearLayout optionContainer,
      @NonNull CardView cardWifi, @NonNull Chip chip, @NonNull ChipGroup chipGroup,
      @NonNull Spinner frequencySpinner, @NonNull TextView summaryText,
      @NonNull CheckBox checkBoxImages, @NonNull CheckBox checkBoxVideos,
      @NonNull CheckBox checkBoxAudio, @NonNull CheckBox checkBoxDocuments,
      @NonNull CheckBox checkBoxContacts, @NonNull CheckBox checkBoxSms,
      @NonNull Toolbar toolbar, @NonNull TextView headerText) {
    // The assignments are plain stores with no null check; @NonNull only informs lint.
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.cardFrequency = cardFrequency;
    this.cardTime = cardTime;
    this.cardDay = cardDay;
    this.cardRetention = cardRetention;
    this.optionContainer = optionContainer;
    this.cardWifi = cardWifi;
    this.chip = chip;
    this.chipGroup = chipGroup;
    this.frequencySpinner = frequencySpinner;
    this.summaryText = summaryText;
    this.checkBoxImages = checkBoxImages;
    this.checkBoxVideos = checkBoxVideos;
    this.checkBoxAudio = checkBoxAudio;
    this.checkBoxDocuments = checkBoxDocuments;
    this.checkBoxContacts = checkBoxContacts;
    this.checkBoxSms = checkBoxSms;
    this.toolbar = toolbar;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
