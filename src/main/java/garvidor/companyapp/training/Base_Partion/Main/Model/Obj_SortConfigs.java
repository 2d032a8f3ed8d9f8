/*
 * Declares no fields or methods, so it holds no config data.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

public class Obj_SortConfigs {
}
