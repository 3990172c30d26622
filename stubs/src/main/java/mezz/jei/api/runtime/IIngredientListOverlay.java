// Stand-in for JEI's ingredient list beside an open screen.
package mezz.jei.api.runtime;

import mezz.jei.api.ingredients.IIngredientType;

public interface IIngredientListOverlay {
    boolean isListDisplayed();

    <T> T getIngredientUnderMouse(IIngredientType<T> ingredientType);
}
