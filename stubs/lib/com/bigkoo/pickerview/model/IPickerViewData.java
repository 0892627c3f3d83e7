// Stand-in for pickerview's model.IPickerViewData: an option that names the text its wheel shows
// (options that don't implement it show their toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
