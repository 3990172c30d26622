// Stand-in for JEI's ingredient manager.
package mezz.jei.api.runtime;

import java.util.Collection;

import mezz.jei.api.ingredients.IIngredientType;

public interface IIngredientManager {
    void addIngredientsAtRuntime(IIngredientType<?> ingredientType, Collection<?> ingredients);
}
